/*
 * Reports an ad load failure for the worker in a failure context: in fill-high-eCPM mode it first
 * uploads the ad-unit request event for the failed loader, then passes the listener a message
 * built from the product and position IDs.
 */
package unnamed;

import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class AdFailureRunnable implements Runnable {
    public final XYAdHandler.FailureContext failureContext;

    @Override
    public final void run() {
        XYAdHandler.FailureContext failure = this.failureContext;
        if (failure.adWorker.isFillHighEcpmMode()) {
            String adWorkerLog = failure.adWorker.adWorkerLog;
            StringDecoder.decode("");
            failure.adWorker.uploadAdUnitRequestEvent(failure.adLoader);
        }
        // Without a listener the failure goes unreported, apart from the optional upload above.
        if (failure.adWorker.listener != null) {
            failure.adWorker.listener.onAdFailed(StringDecoder.decode("") + failure.adWorker.adProductID + StringDecoder.decode("") + failure.adWorker.adPositionID + StringDecoder.decode(""));
        }
    }

    public AdFailureRunnable(XYAdHandler.FailureContext failureContext) {
        this.failureContext = failureContext;
    }
}
