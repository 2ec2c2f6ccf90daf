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
            StoreManager.Holder.instance.store.saveTimeoutSeconds(1);
            Log2.info(decode(""));

            try {
                Sdk.getInstance().init(AppConfig.context);
            } catch (Exception e) {
                Log2.error(e.getMessage());
            }

            permissionCallback.onAuthorized();
        } catch (Throwable t) {
            ErrorReporter.report(t, BuilderUtil.newBuilder(decode("")));
        }
    }

}
