package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Puts the cached loader in front of the tier and reports the load. */
public final class CachedLoaderTask implements Runnable {
    public final AdRequestHolder holder;
    public final AdLoader loader;

    public CachedLoaderTask(AdRequestHolder holder, AdLoader loader) {
        this.holder = holder;
        this.loader = loader;
    }

    @Override
    public void run() {
        holder.handleLoader(loader);
    }
}
