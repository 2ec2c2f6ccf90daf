/*
 * Request holder for filling ad caches. The constructor picks a tag from the handler's current
 * fill mode and builds requestKey from it, the position code, the source name and loadType. Each
 * loader result goes through isLoadable and isEcpmAcceptable; loaders that fail are counted or
 * auto-cached through adHandler. replaceLoader applies the same ecpm check to decide between
 * dropping an old loader and recaching it at the front.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class FillAdLoader extends AdRequestHolder {

    public FillAdLoader(AdInfo2 adPosition) {
        super(adPosition);
        String key1 = StringDecoder.decode("");
        String key2 = "";
        // Modes are checked in order and the first true one wins; only the high-ecpm pool mode
        // also replaces key1, and when no mode is set key2 stays empty.
        if (adHandler.isPushCacheMode()) {
            key2 = StringDecoder.decode("");
        } else if (adHandler.isFillHighEcpmMode()) {
            key2 = StringDecoder.decode("");
        } else if (adHandler.isFillVAdPosIdCacheMode()) {
            key2 = StringDecoder.decode("");
        } else if (adHandler.isFillHighEcpmPoolMode()) {
            key2 = StringDecoder.decode("");
            key1 = StringDecoder.decode("");
        }
        final StringBuilder sb = StringUtils2
                .newBuilderWith(key1)
                .append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(sb, positionCode, "");
        StringUtils2.appendDecodedSuffix(sb, adPosition.sourceName, "");
        sb.append(loadType)
                .append(StringDecoder.decode(""))
                .append(key2)
                .append(StringDecoder.decode(""));
        requestKey = sb.toString();
    }

    @Override
    public void onLoadSuccess(AdLoader adLoader) {
        StringDecoder.decode("");

        // The check short-circuits, so a null loader stops at isLoadable before getEcpm is called;
        // a missing, unloaded or rejected loader bumps the handler's loaded-success count for this
        // position.
        if (isLoadable(adLoader) && isEcpmAcceptable(adLoader)) {
            StringDecoder.decode("");
            final String unitId = adLoader.unitId;
            StringDecoder.decode("");
            StringDecoder.decode("");
            final double price = adLoader.getEcpm();
            StringDecoder.decode("");
        } else {
            adHandler.addAdLoadedSuccessCount(adPositionId);
        }
    }

    @Override
    public void putCache(String sourceUnitCode, AdLoader adLoader) {
        StringDecoder.decode("");

        if (isLoadable(adLoader) && isEcpmAcceptable(adLoader)) {
            StringDecoder.decode("");
            final String unitId = adLoader.unitId;
            StringDecoder.decode("");
            StringDecoder.decode("");
            final double price = adLoader.getEcpm();
            StringDecoder.decode("");
        } else {
            // Rejected loaders go to adHandler.autoPutCache under the same source unit code.
            adHandler.autoPutCache(sourceUnitCode, adLoader);
        }
    }

    public final boolean isLoadable(AdLoader adLoader) {
        // A null loader is not loadable, and a cached loader counts even when it is not loaded.
        return adLoader != null && (adLoader.isLoaded() || adLoader.isCached());
    }

    @Override
    public void replaceLoader(AdLoader oldLoader, AdLoader adLoader) {

        double newEcpm = oldLoader.getEcpm();

        StringDecoder.decode("");

        // An accepted old loader is only removed; a rejected one is removed, passed to putCache
        // under sourceUnitCode and put back at the front with prependLoader.
        if (isEcpmAcceptable(oldLoader)) {
            if (adHandler.isFillHighEcpmMode()) {
                logBuffer.append(StringDecoder.decode(""));
                StringDecoder.decode("");
            } else if (adHandler.isFillHighEcpmPoolMode()) {
                logBuffer.append(StringDecoder.decode(""));
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            removeAndLog(oldLoader, true);
        } else {
            logBuffer.append(StringDecoder.decode(""));
            removeAndLog(oldLoader, true);
            putCache(sourceUnitCode, oldLoader);
            prependLoader(oldLoader);
        }
    }

    /**
     * Accepts only in the two high-ecpm modes and returns false in any other mode. In
     * fill-high-ecpm mode the price must not exceed the handler's lowest ecpm, with a null lowest
     * read as 0: with a lowest of 12.5, an ecpm of 12.5 passes and 13 fails. In pool mode the
     * price must be strictly below a freshly read bid limit, and a null limit rejects. The loader
     * must be non-null.
     */
    public final boolean isEcpmAcceptable(AdLoader adLoader) {
        final double cacheEcpm = adLoader.getEcpm();
        StringDecoder.decode("");
        boolean isAcceptable = false;
        if (adHandler.isFillHighEcpmMode()) {
            double minECPM = adHandler.getLowestEcmp() != null ? adHandler.getLowestEcmp().doubleValue() : 0;
            isAcceptable = cacheEcpm <= minECPM;
            StringDecoder.decode("");
        } else if(adHandler.isFillHighEcpmPoolMode()) {
            //每次出价都获取当前最新的竞价门槛价格，不做缓存
            Double bidLimitEcpm = adHandler.getBidLimitEcpmWhenFillHighEcpmPoolMode();
            String cacheTag = requestKey + StringDecoder.decode("") + bidLimitEcpm;
            if (bidLimitEcpm != null) {
                isAcceptable = cacheEcpm < bidLimitEcpm.doubleValue();
            }
        }
        return isAcceptable;
    }

    @Override
    public boolean hasReadyAd() {
        return false;
    }

    @Override
    public boolean tryLoadFromPool(AdLoader adLoader) {
        return false;
    }

    @Override
    public void showAd(Activity activity, int loaderCount) {

    }
}
