package com.zx.net;

import android.os.Handler;
import android.os.Looper;

/** The user's consent to the device-id service: stored as 1 (granted), 0 (refused), -1 (not asked yet). */
public final class Platform {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final class Holder {
        public static final Platform instance = new Platform();
    }

    private int state() {
        if (AppConfig.consentState < 0 && AppConfig.context != null) {
            DataManager.Holder.instance.store.loadConsentState();
        }
        return AppConfig.consentState;
    }

    public boolean needsDialog() {
        return state() < 0;
    }

    public boolean isAuthorized() {
        return state() == 1;
    }
}
