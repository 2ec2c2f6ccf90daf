package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Hands the loader a waterfall settled on to its listener. */
public final class LoadLoaderTask implements Runnable {
    public final AbstractAdWaterfall waterfall;
    public final AdLoader loader;

    public LoadLoaderTask(AbstractAdWaterfall waterfall, AdLoader loader) {
        this.waterfall = waterfall;
        this.loader = loader;
    }

    @Override
    public void run() {
        waterfall.handleLoader(loader);
    }
}
