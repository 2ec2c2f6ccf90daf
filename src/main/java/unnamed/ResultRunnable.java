/*
 * Runnable that, unless the dispatcher is paused, fetches a priority range and loads that range.
 * It always clears the requesting flag afterwards. If a retry was requested meanwhile, it is
 * consumed and, when not paused, posted to the main handler as message 3.
 */
package unnamed;

import java.util.Objects;

public final class ResultRunnable implements Runnable {
    public final AdLoadDispatcher owner;
    public final String url;
    public final int index;

    public ResultRunnable(AdLoadDispatcher owner, String url, int index) {
        this.owner = owner;
        this.url = url;
        this.index = index;
    }

    @Override
    public final void run() {
        AdLoadDispatcher owner = this.owner;
        int index2 = this.index;
        Objects.requireNonNull(owner);
        try {
            // Returning from inside the try still runs the finally block, but it skips the retry
            // check below.
            if (owner.paused.get()) {
                if (Constants.debugEnabled) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode(index2 > 0 ? "" : "");
                    StringDecoder.decode("");
                }
                return;
            }
            int[] range = owner.getPriorityRange();
            // A null range ends the run the same way: requesting is cleared and no retry is
            // posted.
            if (range == null) {
                return;
            }
            owner.loadInPriorityRange(range[0], range[1]);
            StringDecoder.decode("");
            StringDecoder.decode("");
        } finally {
            // compareAndSet leaves the flag unchanged if it was already false.
            owner.requesting.compareAndSet(true, false);
        }
        // The atomic reset lets only one run consume a given retry request; the message carries
        // arg1 -1.
        if (owner.retryRequested.compareAndSet(true, false) && !owner.paused.get()) {
            StringDecoder.decode("");
            owner.mainHandler.obtainMessage(3, -1, 0, null).sendToTarget();
        }
    }
}
