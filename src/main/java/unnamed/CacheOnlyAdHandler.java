/*
 * An AdSessionContext variant that only fills the ad cache. Successful loads are stored in the
 * handler's cache under cacheKey, and every show path is turned off.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class CacheOnlyAdHandler extends AdSessionContext {
    public CacheOnlyAdHandler(AdInfo2 loadInfo, PositionConfigBean configBean) {
        super(loadInfo, configBean);
        // The log prefix combines the position code, source name and load type. It is built once
        // here and reused in onLoadFinished.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(sb, this.positionCode, "");
        StringUtils2.appendDecodedSuffix(sb, loadInfo.sourceName, "");
        sb.append(this.loadType);
        sb.append(StringDecoder.decode(""));
        this.logPrefix = sb.toString();
    }

    @Override
    public void onLoadSuccess(AdLoader adLoader) {
        StringDecoder.decode("");

        // With no fallback loader, the loaded ad goes straight into the cache. Otherwise it is
        // first removed and logged, then cached and added back through prependLoader, before the
        // base class handles the success.
        if (this.fallbackLoader == null) {
            String key = this.cacheKey;
            this.adHandler.autoPutCache(key, adLoader);
        } else {
            StringBuilder log = this.logBuffer;
            log.append(StringDecoder.decode(""));
            this.removeAndLog(adLoader, false);
            String key = this.cacheKey;
            this.adHandler.autoPutCache(key, adLoader);
            this.prependLoader(adLoader);
        }

        super.onLoadSuccess(adLoader);
    }

    @Override
    public void onLoadFinished(AdLoader adLoader) {
        // Unavailable loaders stop here and never reach the base class's finish handling.
        if (!adLoader.isAvailable()) {
            String log = this.logPrefix + adLoader + StringDecoder.decode("");
        } else {
            super.onLoadFinished(adLoader);
        }
    }

    @Override
    public boolean shouldShowAd() {
        // Returns false so the session never shows an ad by itself; canAutoShow and showAd below
        // likewise show nothing.
        return false;
    }

    @Override
    public boolean canAutoShow(AdLoader loader) {
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
    }

    @Override
    public boolean isCacheOnly() {
        return true;
    }
}
