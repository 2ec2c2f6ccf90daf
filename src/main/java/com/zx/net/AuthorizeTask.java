/*
 * Runnable that stores consent state 1, initialises the SDK with the app context and then tells
 * the caller it is authorised. Any other throwable goes to the error reporter.
 */
package com.zx.net;

import com.zx.sdk.api.PermissionCallback;

import static unnamed.StringDecoder.decode;

public class AuthorizeTask implements Runnable {

    public final PermissionCallback permissionCallback;

    public AuthorizeTask(Sdk sdk, PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void run() {
        try {
            DataManager.Holder.instance.store.saveConsentState(1);
            Logger2.logInfo(decode(""));

            try {
                // A failed init is only logged and caught here, so onAuthorized below still runs.
                Sdk.getInstance().init(AppConfig.context);
            } catch (Exception e) {
                Logger2.logError(e.getMessage());
            }

            permissionCallback.onAuthorized();
        } catch (Throwable t) {
            ErrorReporter.report(t, LogBuilder.create(decode("")));
        }
    }

}
