/*
 * When remote config reports it doesn't work, or no account is logged in, it starts analytics on
 * the application.
 */
package unnamed;

public final class ConfigChangeListener implements BooleanCallback {

    public static final ConfigChangeListener INSTANCE = new ConfigChangeListener();

    @Override
    public final void onChanged(boolean remoteConfigWorks) {
        if (!remoteConfigWorks || !AccountState.isLoggedIn()) {
            AppBootstrap.appController.initAnalytics(AppBootstrap.application);
        }
    }
}
