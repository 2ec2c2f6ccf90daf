/*
 * Runnable that, once an ad load finishes, writes loader diagnostics to the ad handler's debug log
 * and then tells the request's event listener that the ad has loaded.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class AdLoadedNotifier2 implements Runnable {
    public final AdRequestHolder owner;

    public AdLoadedNotifier2(AdRequestHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The owner is read as an AdLoaderChain, from which it takes both the loader and the ad
        // handler.
        AdLoaderChain chain = this.owner;
        AdLoader loader = chain.obtainLoader();
        XYAdHandler adHandler = chain.adHandler;
        // Debug output needs both a handler and a loader: the source type, max load count, result
        // map, cache mode and the loader's own handler. If either is missing, logging is skipped
        // but the load callback below still fires.
        if (!(adHandler == null || loader == null)) {
            adHandler.appendDebugMessage(DexUtil.decode("") + loader.getSourceInfo().getSourceType());
            StringBuilder builder = new StringBuilder();
            builder.append(DexUtil.decode(""));
            StringUtils2.appendDebugMessage(builder, loader.maxLoadCount, chain.adHandler);
            StringBuilder builder2 = new StringBuilder();
            builder2.append(DexUtil.decode(""));
            StringUtils2.appendDebugMessage(builder2, loader.resultMap, chain.adHandler);
            chain.adHandler.appendDebugMessage(DexUtil.decode("") + chain.adHandler.isCacheMode());
            chain.adHandler.appendDebugMessage(DexUtil.decode("") + loader.adHandler);
        }
        DexUtil.decode("");
        DexUtil.decode("");
        // onAdLoaded fires whenever a listener is set, whether or not the debug block ran.
        AdEventListener2 adEventListener2 = chain.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdLoaded();
        }
    }
}
