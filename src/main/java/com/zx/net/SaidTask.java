/*
 * Carries app id, key, timestamp, signature, nonce and extra for one getSaid call on the IdClient,
 * meant to run on a worker thread. Failures, including the SDK refusing access in loadConfig, go
 * to callback.onFailed with code 10000 and are also reported.
 */
package com.zx.net;

import com.zx.sdk.api.SAIDCallback;

import unnamed.StringDecoder;

public class SaidTask implements Runnable {

    public final String appId;
    public final String appKey;
    public final String timestamp;
    public final String signature;
    public final String nonce;
    public final String extra;
    public final SAIDCallback callback;

    public SaidTask(Sdk sdkHolder, String _appId, String _appKey, String _timestamp, String _signature, String _nonce, String _extra, SAIDCallback _callback) {
        appId = _appId;
        appKey = _appKey;
        timestamp = _timestamp;
        signature = _signature;
        nonce = _nonce;
        extra = _extra;
        callback = _callback;


    }

    @Override
    public void run() {
        try {
            IdClient client = Sdk.loadConfig();
            client.getSaid(appId, appKey, timestamp, signature, nonce, extra, callback);
        } catch (Throwable e) {
            if(callback != null) {
                // e.getMessage() may be null, and it is passed on as is.
                callback.onFailed(10000, e.getMessage());
            }
            ErrorReporter.report(e, LogBuilder.create(StringDecoder.decode("")));
        }
    }

}
