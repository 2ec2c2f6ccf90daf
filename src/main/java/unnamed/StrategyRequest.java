package unnamed;

/** Where the auto strategy of the ad positions is requested from. */
public class StrategyRequest {
    public String getBaseKey() {
        return DeviceInfoHelper.getNetModeLabel();
    }

    public String getAppKey() {
        return AppBootstrap2.appConfig.getAppKey();
    }
}
