/*
 * Extends AbstractAdWaterfall with a position config and an AdConfigSorter built from it.
 * Readiness and showing look first at this chain's first unshown loaded ad and otherwise fall
 * through to nextChain, so a position's tiers are asked in order. The hooks shouldShowAd and
 * isCacheOnly return fixed values here, and isPreloadEnabled follows cacheEnabled.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The tier of a position that runs on the strategy config the bidding session brought: shows what its chain holds. */
public class AdSessionContext extends AbstractAdWaterfall {
    public AdLoader fallbackLoader;
    public PositionConfigBean positionConfig;
    public final AdRequestStrategy sorter;
    public final Timing timing = new Timing();
    /**
     * The same StringBuilder object as logBuffer, so writes through either name land in one
     * buffer.
     */
    public final StringBuilder logBuilder = logBuffer;
    public String key;
    public String logPrefix;

    public AdSessionContext(AdInfo2 info, PositionConfigBean positionConfig) {
        super(info);
        this.positionConfig = positionConfig;
        this.sorter = new AdConfigSorter(this, positionConfig, info, false);
        // Both take the handler's cache key, which is empty when no handler was given.
        this.key = this.logPrefix = cacheKey;
    }

    public static final class Timing {
        public long loadElapsed;
    }

    public boolean shouldShowAd() {
        return true;
    }

    public boolean canAutoShow(AdLoader loader) {
        return loader != null && loader.loadSuccess && shouldShowAd();
    }

    public boolean isCacheOnly() {
        return false;
    }

    public boolean isPreloadEnabled() {
        return cacheEnabled;
    }

    public void onLoadFinished(AdLoader loader) {
        onLoaderReady(loader);
    }

    public AdLoader findLoader(boolean sharedCache) {
        return getCachedAd(sharedCache);
    }

    public AdLoader findNextLoader(boolean usePool) {
        AdLoader loader = obtainLoader();
        // A ready ad in this chain comes first; only without one is pollNextLoader asked.
        return loader == null ? pollNextLoader(usePool) : loader;
    }

    @Override
    public boolean hasReadyAd() {
        // True when this tier or any later one holds an unshown loaded ad.
        return obtainLoader() != null || nextChain != null && nextChain.hasReadyAd();
    }

    @Override
    public void showAd(Activity activity, int index) {
        AdLoader loader = obtainLoader();
        if (loader != null && shouldShowAd()) {
            // The loader is marked used before show runs.
            markLoaderUsed(loader);
            loader.show(activity, index);
        } else if (nextChain != null) {
            nextChain.showAd(activity, index);
        } else if (listener != null) {
            // Reached only when no tier can show: the listener gets error code -500 with an empty
            // message.
            listener.onAdShowFailed(new ErrorInfo2(-500, ""));
        }
    }
}
