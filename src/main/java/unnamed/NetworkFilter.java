package unnamed;

public class NetworkFilter {
    public static boolean enabled;

    public static boolean isNetworkRestricted() {
        if (enabled) {
            String configValue = ConfigFileReader.getCachedPrimary();
            if (!configValue.isEmpty()) {
                return configValue.contains(StringDecoder.decode(""));
            } else {
                String modeValue = ServiceRouter.getInstance().getLfProvider().getNetMode() == 0 ? ServiceRouter.getInstance().getLfProvider().getDefaultModeValue() : ServiceRouter.getInstance().getLfProvider().getAlternateModeValue();
                return modeValue.contains(StringDecoder.decode(""));
            }

        }
        return false;
    }
}
