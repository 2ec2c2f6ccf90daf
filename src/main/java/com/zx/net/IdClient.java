/*
 * Each query method answers synchronously: the callback's onFailed runs on the calling thread
 * before the method returns, with code 10001 and a fixed message. A null callback is simply
 * skipped. start does nothing but set the initialized flag.
 */
package com.zx.net;

import com.zx.sdk.api.Callback;
import com.zx.sdk.api.SAIDCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/** Client of the device-id service; no id service is reachable here, so every query answers failure. */
public final class IdClient {

    /**
     * Static, so it is shared by every IdClient and stays set once start has run on any of them;
     * nothing in this class clears it.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final int UNAVAILABLE = 10001;
    private static final String UNAVAILABLE_MSG = "device-id service unavailable";

    public static final class Holder {
        public static final IdClient instance = new IdClient();
    }

    public void start() {
        initialized.set(true);
    }

    public void queryId(String requestId, Callback callback) {
        if (callback != null) callback.onFailed(UNAVAILABLE, UNAVAILABLE_MSG);
    }

    public void fetch(String url, Callback callback) {
        if (callback != null) callback.onFailed(UNAVAILABLE, UNAVAILABLE_MSG);
    }

    public void getSaid(String appId, String appKey, String timestamp, String signature, String nonce,
                        String extra, SAIDCallback callback) {
        if (callback != null) callback.onFailed(UNAVAILABLE, UNAVAILABLE_MSG);
    }
}
