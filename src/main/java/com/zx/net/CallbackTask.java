/*
 * Runs one ID query on a worker thread. Any failure, including the SDK refusing access in
 * loadConfig, becomes callback.onFailed with code 10000 plus an error report.
 */
package com.zx.net;

import com.zx.sdk.api.Callback;

import unnamed.StringDecoder;

public class CallbackTask implements Runnable {

    public final String requestId;
    public final Callback callback;

    public CallbackTask(Sdk sdkHolder, String reqId, Callback cb) {
        this.requestId = reqId;
        this.callback = cb;
    }

    @Override
    public void run() {
        try {
            // loadConfig throws when the platform still needs a dialog or is not authorized, so
            // both cases end up in the catch below.
            IdClient client = Sdk.loadConfig();
            client.queryId(requestId, callback);
        } catch (Throwable e) {
            if(callback != null) {
                callback.onFailed(10000, e.getMessage());
            }
            ErrorReporter.report(e, LogBuilder.create(StringDecoder.decode("")));
        }
    }

}
