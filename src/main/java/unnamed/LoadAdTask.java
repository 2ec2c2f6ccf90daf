/*
 * Walks the chain's loaders from head along next and starts each load. When the chain has an ad
 * handler, it counts one unit request for the chain's ad position per loader started.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Starts the load of every loader of a tier. */
public final class LoadAdTask implements Runnable {
    public final AdLoaderChain chain;

    public LoadAdTask(AdLoaderChain chain) {
        this.chain = chain;
    }

    @Override
    public void run() {
        for (AdLoader loader = chain.head; loader != null; loader = loader.next) {
            loader.load();
            if (chain.adHandler != null) chain.adHandler.addUnitRequestNum(chain.adPosition);
        }
    }
}
