/*
 * Runnable that switches preloading on for a FillStrategy's load controller and then resumes the
 * strategy.
 */
package unnamed;

public final class DelayedStartRunnable implements Runnable {
    public final FillStrategy controller;

    public DelayedStartRunnable(FillStrategy controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        FillStrategy strategy = this.controller;
        // The flag is set before resume so that resume already sees preloading as enabled.
        strategy.adLoadController.preloadEnabled = true;
        DexUtil.decode("");
        strategy.resume();
    }
}
