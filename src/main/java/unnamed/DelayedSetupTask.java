/*
 * When run, reports a failure with code 500 on an AdBidSession, then marks that failure as
 * reported.
 */
package unnamed;

import java.util.Objects;

public final class DelayedSetupTask implements Runnable {
    public final AdBidSession target;

    @Override
    public final void run() {
        AdBidSession session = this.target;
        Objects.requireNonNull(session);
        session.notifyFailure(500, StringDecoder.decode(""));
        // The flag is set only after notifyFailure returns, so an exception thrown there leaves it
        // unset.
        session.failureReported = true;
    }

    public DelayedSetupTask(AdBidSession adBidSession) {
        this.target = adBidSession;
    }
}
