/*
 * Runnable that zeroes the in-memory retry count and stores consent state 0. Any throwable goes to
 * the error reporter.
 */
package com.zx.net;

import static unnamed.StringDecoder.decode;

public class ResetTask implements Runnable {

    public ResetTask(Sdk sdk) {
    }

    @Override
    public void run() {
        try {
            AppConfig.retryCount = 0;
            DataManager.Holder.instance.store.saveConsentState(0);
        } catch (Throwable t) {
            ErrorReporter.report(t, LogBuilder.create(decode("")));
        }
    }

}
