/*
 * Runnable that switches its target request holder into bidding mode and then resets and reloads
 * it with the stored loader.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public final class LoadTask implements Runnable {

    public final AdRequestHolder target;
    public final AdLoader loader;

    public LoadTask(final AdRequestHolder target, final AdLoader loader) {
        this.target = target;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdRequestHolder target = this.target;
        AdLoader loader = this.loader;
        // The flag is set before the reload call, so it is already true when resetAndReload runs.
        target.biddingMode = true;
        StringDecoder.decode("");
        target.resetAndReload(loader);
    }
}
