package unnamed;

/** The app's start-up configuration handed to the ad layer (AppBootstrap2.appConfig): an ad config plus the start flags. */
public class AppInitConfig extends AdConfig {
    public boolean debug;
    public boolean loginEnabled;
    public boolean testEnvironment;
    public boolean supportGroupPackages;
    /** The app's secret that signs the cached global user. */
    public String signatureSecret;

    /** The app id the Baidu ads are requested with. */
    public String getAppSid() {
        return getAppId();
    }
}
