package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public final class LoadTask implements Runnable {

    public final AdLoadController target;
    public final AdLoader loader;

    public LoadTask(final AdLoadController target, final AdLoader loader) {
        this.target = target;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdLoadController target = this.target;
        AdLoader loader = this.loader;
        target.biddingMode = true;
        StringDecoder.decode("");
        target.resetAndReload(loader);
    }
}
