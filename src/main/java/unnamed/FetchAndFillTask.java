package unnamed;

/** The delayed retry of the bottom pool fill: clears the pending retry and starts the fill again. */
public final class FetchAndFillTask implements Runnable {
    public final BottomAdPoolManager manager;

    public FetchAndFillTask(BottomAdPoolManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.retryScheduled = false;
        manager.fetchAndFill();
    }
}
