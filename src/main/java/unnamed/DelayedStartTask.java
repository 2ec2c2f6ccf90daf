/*
 * Runnable that marks the bid session's ad context as started and then reports the bid.
 */
package unnamed;

/** @noinspection ALL*/
public final class DelayedStartTask implements Runnable {

    public final AdBidSession target;
    public DelayedStartTask(AdBidSession target){
        this.target = target;
    }

    @Override
    public final void run() {   //被复写的fun
        AdBidSession target = this.target;
        // The flag is set first, so it is already true when reportBidding runs.
        target.adContext.started = true;

        StringDecoder.decode("");
        target.reportBidding();
    }
}
