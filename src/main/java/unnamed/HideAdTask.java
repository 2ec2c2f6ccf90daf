package unnamed;

/** Tells a tier's listener that its ad could not be loaded. */
public final class HideAdTask implements Runnable {
    public final AdLoaderChain chain;

    public HideAdTask(AdLoaderChain chain) {
        this.chain = chain;
    }

    @Override
    public void run() {
        if (chain.listener != null) chain.listener.onAdFailed("");
    }
}
