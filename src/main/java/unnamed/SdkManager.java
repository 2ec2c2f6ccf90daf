package unnamed;

/** The SDK side of the app's settings: its parameters are the app's product config. */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public ConfigManager.PkgConfig getParams() {
        return ConfigManager.getInstance().getPkgConfigBean();
    }
}
