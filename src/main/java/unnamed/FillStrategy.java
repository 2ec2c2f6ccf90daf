package unnamed;

/**
 * The session that fills a position's ad once its strategy config arrived: it holds the position's
 * load controller and lets it load again when the cache pool is ready.
 */
public abstract class FillStrategy implements LifecycleCallbacks2 {
    public final AdRequestHolder loaderChain;
    public final AdRequestHolder adLoadController;

    public FillStrategy(AdRequestHolder controller) {
        this.loaderChain = controller;
        this.adLoadController = controller;
    }

    public void onCacheReady() {
        resume();
    }

    public void resume() {
        adLoadController.requestLoad();
    }
}
