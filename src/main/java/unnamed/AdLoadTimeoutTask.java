package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Ends a loader's load that got no answer in its waiting time. */
public final class AdLoadTimeoutTask implements Runnable {
    public final AdLoader loader;

    public AdLoadTimeoutTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (!loader.loadCompleted && !loader.loadSuccess) loader.onLoadFailed("timeout");
    }
}
