package unnamed;

/** Reports the end of a waterfall that found no ad. */
public final class LoadNextTask implements Runnable {
    public final AbstractAdWaterfall waterfall;

    public LoadNextTask(AbstractAdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public void run() {
        waterfall.showAd();
    }
}
