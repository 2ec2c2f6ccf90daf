/*
 * Ad session context that builds its key from the position code, source name and load type. It
 * reports a ready ad by checking its own loaders and then falling through to the next context in a
 * chain. Display goes to a shared show dispatcher, and preloading is reported as off.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** @noinspection ALL*/
public class ChainedAdHandler extends AdSessionContext {

    public ChainedAdHandler(AdInfo2 info, PositionConfigBean config) {
        super(info, config);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(sb, positionCode, "");
        StringUtils2.appendDecodedSuffix(sb, info.sourceName, "");
        // Load type and a decoded suffix end the key, after the position code and source name.
        this.key = sb.append(this.loadType).append(StringDecoder.decode("")).toString();
    }

    @Override
    public boolean hasReadyAd() {
        // A null result means this context has no candidate, so the answer comes from the next
        // context in the chain.
        AdLoader cacheLoader = this.findNextLoader(true);
        if (cacheLoader != null) {
            // && binds tighter than ||, so the loader counts as ready when it is unshown, unclosed
            // and not shared, or when it is not reusable and its cache entry has not expired.
            if (!cacheLoader.isShown() && !cacheLoader.isClosed() && !cacheLoader.isSharedCache() || !cacheLoader.reusable && !AdCacheEntry.isExpired(cacheLoader)) {
                return true;
            } else {
                // swap the unusable loader for a replacement and check again
                AdLoader backupLoader = this.findLoader(cacheLoader.isSharedCache());
                // A replacement must have the same shared-cache status; without one the answer is
                // false and the chain is not consulted.
                if (backupLoader != null) {
                    StringDecoder.decode("");
                    this.logBuilder.append(StringDecoder.decode(""));
                    this.removeAndLog(cacheLoader, true);
                    this.prependLoader(backupLoader);
                    // Recurses so the prepended backup gets the same test. It stops at the first
                    // loader that passes or when no backup is found.
                    return this.hasReadyAd();
                } else {
                    return false;
                }
            }
        } else {
            //在调用下一个广告上下文的前提下，做非空判断
            return this.nextChain != null && this.nextChain.hasReadyAd();
        }
    }

    @Override
    public void showAd(Activity activity, int pos) {
        AdShowHandler2.dispatchShow(this, activity, pos);
    }

    @Override
    public boolean isPreloadEnabled() {
        // Returns false for every instance.
        return false;
    }
}
