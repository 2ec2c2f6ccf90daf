/*
 * Processes a ConfigBean result and may run a one-time login flow. A null response or empty name
 * records true through AccountState, logs, and stops. Otherwise the name and value are logged and
 * the value is stored. Login runs only when a config holder exists with enabled false, the privacy
 * check passes and the status code is 200. The login flow attaches the application, saves the name
 * as the token, registers it as a super property, marks the account logged in, initializes
 * components, uploads an event and may start push. Paths that skip the login checks end with a
 * second log of name and value.
 */
package unnamed;

import android.text.TextUtils;

public final class ApiResponseHandler implements ResultListener {

    public static final ApiResponseHandler INSTANCE = new ApiResponseHandler();

    @Override
    public final void onEvent(final ConfigBean response) {
        AppInitializer2 appController = AppBootstrap.appController;
        // With no usable response, true is stored as the last value before returning.
        if (response == null || TextUtils.isEmpty(response.name)) {
            AccountState.setLastValue(true);
            ConfigStore2.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }

        String tag = StringDecoder.decode("");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(builder, response.name, "");
        ConfigStore2.log(tag, builder.append(response.value).toString());
        // The value is stored even when the login path below is skipped.
        AccountState.setLastValue(response.value);

        SensorsConfig cfg = CommonUtils.configHolder;
        // A null holder, or one with enabled set, bypasses login and reaches the final log.
        if (cfg != null && !cfg.enabled) {
            PrivacyManager privacyManager = PrivacyManager.getInstance();
            // This passes when privacy is already agreed, or when agreement is pending and the
            // response value is false. Otherwise control falls to the final log.
            if (privacyManager.privacyAgreed ? true : privacyManager.isPrivacyPending() ? !response.value : false) {
                if (response.statusCode == 200) {
                    // An existing login logs and returns, so the registration steps below are not
                    // repeated.
                    if (AccountState.isLoggedIn()) {
                        ConfigStore2.log(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        return;
                    }

                    AppBootstrap2.attachApplication(AppBootstrap.application, false);
                    ConfigStore2.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));

                    // The response name serves as the saved token, the super property and the
                    // upload argument.
                    AccountState.saveToken(response.name);
                    SensorsHelper.registerSuperProperty(response.name);
                    AccountState.setLoggedIn(true);
                    AppBootstrap.initComponents();
                    AppBootstrap.appController.uploadEvent(AppBootstrap.application, true, response.name, response.value, new EmptyResponseHandler());

                    // Push setup runs here only when no session is active yet.
                    if (!AccountState.isSessionActive()) {
                        ConfigStore2.log(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        AppBootstrap.appController.initPush(AppBootstrap.application);
                    }

                    return;
                }

                ConfigStore2.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return;
            }
        }

        // This is reached when the holder is null or enabled, or when the privacy check fails.
        String finalTag = StringDecoder.decode("");
        StringBuilder finalBuilder = new StringBuilder();
        finalBuilder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(finalBuilder, response.name, "");
        ConfigStore2.log(finalTag, finalBuilder.append(response.value).toString());
    }
}
