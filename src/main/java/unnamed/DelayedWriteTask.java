/*
 * Runnable that ends the reward adapter's load if it is still open, reports a failure whose
 * message joins the two stored strings with a decoded separator, and then calls reportWin.
 */
package unnamed;

public final class DelayedWriteTask implements Runnable {
    public final KsBiddingRewardAdapter adapter;
    public final String firstValue;
    public final String secondValue;

    public DelayedWriteTask(KsBiddingRewardAdapter adapter, String firstValue, String secondValue) {
        this.adapter = adapter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        KsBiddingRewardAdapter adapter = this.adapter;
        String firstValue = this.firstValue;
        String secondValue = this.secondValue;
        // The loadEnded check turns a late run into a no-op once the load has ended some other
        // way.
        if (!adapter.loadEnded) {
            adapter.endLoad();
            adapter.loadFailed(firstValue + StringDecoder.decode("AA==") + secondValue);
            adapter.reportWin();
        }
    }
}
