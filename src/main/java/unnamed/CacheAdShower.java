/*
 * Picks which queued ad loader to show, putting cached or queued loaders in place of a head loader
 * that is invalid or expired. Before showing, it weighs the head against the best candidate by
 * eCPM, priority and weight, or by a target/backup pair when caching is on. Loaders it passes over
 * that have not been shown go back to adHandler's cache for cacheKey. Each failure goes to the
 * listener with code 503, -500, 509 or 500.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * 缓存广告展示控制器
 */
public class CacheAdShower extends AdRequestHolder  {
    public CacheAdShower(AdInfo2 adInfo) {
        super(adInfo);
        // adSource becomes a label built from positionCode, the source name and loadType, each
        // followed by a decoded separator.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(sb, positionCode, "");
        StringUtils2.appendDecodedSuffix(sb, adInfo.sourceName, "");
        sb.append(loadType);
        sb.append(StringDecoder.decode(""));
        adSource = sb.toString();
    }

    @Override
    public boolean hasReadyAd() {
        // With no head loader there is nothing ready. A head that is invalid and also shown,
        // failed or bidding is replaced by a cached ad of the same bidding kind, and the new head
        // is checked again by recursion. A head not marked invalid counts as ready.
        AdLoader adLoader = obtainLoader();
        if (adLoader != null) {
            if ((adLoader.isShown() || adLoader.isFailed() || adLoader.isBidding()) && adLoader.invalid) {
                AdLoader cachedAd = getCachedAd(adLoader.isBidding());
                if (cachedAd != null) {
                    StringDecoder.decode("");
                    logBuffer.append(StringDecoder.decode(""));
                    removeAndLog(adLoader, true);
                    prependLoader(cachedAd);
                    return hasReadyAd();
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int convertRequest) {
        StringDecoder.decode("");
        AdLoader adLoader = obtainLoader();
        // The next loader is the first entry of pendingLoaders, or null when that list is empty.
        AdLoader nextAdLoader = pendingLoaders.size() > 0 ? pendingLoaders.get(0) : null;
        if (adLoader != null) {
            adLoader.bindController(this);
            StringDecoder.decode("");
            boolean isUnshowedAd = adLoader.invalid;
            // 判断是否超时
            boolean isExpired = AdCacheEntry.isExpired(adLoader);
            // An invalid or expired head is never shown. The first pending loader replaces it; if
            // there is none, the head is removed and a cached loader of the same bidding kind is
            // fetched, but only if it is not the head itself.
            if (isUnshowedAd || isExpired) {
                String text = isUnshowedAd ?
                        StringDecoder.decode("") :
                        StringDecoder.decode("");
                StringDecoder.decode("");
                if (nextAdLoader != null) {
                    StringDecoder.decode("");
                } else {
                    removeAndLog(adLoader, true);
                    // 获取缓存广告
                    AdLoader cacheLoader = getCachedLoader(adLoader.isBidding(), true);
                    nextAdLoader = cacheLoader != adLoader ? cacheLoader : null;
                    if (nextAdLoader != null) {
                        StringDecoder.decode("");
                    }
                }
                // A replacement is moved to the front and showAd runs again on it. Without one,
                // the error is recorded on the head and the listener gets code 503.
                if (nextAdLoader != null) {
                    logBuffer.append(StringDecoder.decode(""));
                    removeAndLog(adLoader, false);
                    prependLoader(nextAdLoader);
                    showAd(activity, convertRequest);
                } else {
                    adLoader.recordShowError(StringUtils2.newDecodedBuilder("")
                            .append(StringDecoder.decode("")).append(text).toString());
                    ErrorInfo2 errorInfo = new ErrorInfo2(503, text);
                    if (listener != null) {
                        listener.onAdShowFailed(errorInfo);
                    }
                }
                return;
            }
            StringDecoder.decode("");
            // 缓存是否有效
            boolean isCacheValid = AdCache2.hasCache(adLoader);
            // Without caching, the head is compared with the first pending loader. Example: both
            // have eCPM 10 and the same priority, head weight 3 and next weight 5; then
            // compareResult stays -1 and the next loader takes the head's place. The head wins
            // only when it is strictly higher on eCPM, then priority, then weight.
            if (!cacheEnabled) {
                int compareResult = -1;
                if (nextAdLoader != null) {
                    if (adLoader.getEcpm() == nextAdLoader.getEcpm()) {
                        if (adLoader.priority == nextAdLoader.priority ?
                                adLoader.weight > nextAdLoader.weight :
                                adLoader.priority > nextAdLoader.priority) {
                            compareResult = 1;
                        }
                    } else if (adLoader.getEcpm() > nextAdLoader.getEcpm()) {
                        compareResult = 1;
                    }
                } else if (nextAdLoader != null) {
                    compareResult = 0;
                } else {
                    compareResult = 1;
                }
                // 当前加载器排在队首加载器之后时，改用队首加载器
                if (compareResult < 0) {
                    logBuffer.append(StringDecoder.decode(""));
                    removeAndLog(nextAdLoader, true);
                    prependLoader(nextAdLoader);
                    adLoader = nextAdLoader;
                }
                // 对比广告权重
                final AdLoader targetLoader = selectBestLoader(adLoader, isCacheValid);
                if (targetLoader != null) {
                    logBuffer.append(StringDecoder.decode(""));
                    removeAndLog(adLoader, true);
                    prependLoader(targetLoader);
                    // 未展示的直接缓存
                    if (!adLoader.isShown()) {
                        adHandler.autoPutCache(cacheKey, adLoader);
                        adHandler.refreshCacheToAdCachePool(cacheKey);
                    }
                    StringDecoder.decode("");
                    targetLoader.getEcpm();
                    StringDecoder.decode("");
                    adLoader.getEcpm();
                    StringDecoder.decode("");
                    adLoader = targetLoader;
                } else {
                    // When no better loader is found but AdCache2 accepts the head as valid,
                    // nothing is shown here. The head is reported, cached if unshown or destroyed
                    // if shown, and code -500 is passed up to the listener.
                    if (AdCache2.isCacheValid(adLoader)) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        fromPool = false;
                        ReportHelper.reportAdFailure(adLoader.getStatisticsAdBean(), 1);
                        if (!adLoader.isShown()) {
                            adHandler.autoPutCache(cacheKey, adLoader);
                            adHandler.refreshCacheToAdCachePool(cacheKey);
                        } else {
                            StringDecoder.decode("");
                            adLoader.destroy();
                        }
                        // 抛给上层，进行后续广告展示处理
                        if (listener != null) {
                            listener.onAdShowFailed(new ErrorInfo2(-500, StringDecoder.decode("")));
                        }
                        return;
                    }
                    // Otherwise execution falls through and the current head is shown.
                    StringDecoder.decode("");
                }
            } else {
                // selectBestLoaders must return at least two entries: index 0 is the loader to
                // show (it may be null) and index 1 is a backup.
                AdLoader[] loaders = selectBestLoaders(adLoader, isCacheValid);
                AdLoader targetLoader = loaders[0];
                AdLoader backupLoader = loaders[1];
                if (targetLoader != null) {
                    if (adLoader.isShown()) {
                        adLoader.destroy();
                    }
                    logBuffer.append(StringDecoder.decode(""));
                    removeAndLog(adLoader, true);
                    prependLoader(targetLoader);
                    // 未展示的直接缓存
                    if (!adLoader.isShown()) {
                        adHandler.autoPutCache(cacheKey, adLoader);
                        adHandler.refreshCacheToAdCachePool(cacheKey);
                    }
                    // The head has been replaced, but a failure is still reported for it when
                    // AdCache2 counts it as valid.
                    if (AdCache2.isCacheValid(adLoader)) {
                        ReportHelper.reportAdFailure(adLoader.getStatisticsAdBean(), 1);
                    }
                    StringDecoder.decode("");
                    targetLoader.getEcpm();
                    StringDecoder.decode("");
                    adLoader.getEcpm();
                    StringDecoder.decode("");
                } else {
                    if (AdCache2.isCacheValid(adLoader)) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        fromPool = false;
                        ReportHelper.reportAdFailure(adLoader.getStatisticsAdBean(), 1);
                        if (!adLoader.isShown()) {
                            adHandler.autoPutCache(cacheKey, adLoader);
                            adHandler.refreshCacheToAdCachePool(cacheKey);
                        } else {
                            StringDecoder.decode("");
                            adLoader.destroy();
                        }
                        // 抛给上层，进行后续广告展示处理
                        if (listener != null) {
                            listener.onAdShowFailed(new ErrorInfo2(-500, StringDecoder.decode("")));
                        }
                        return;
                    }
                    StringDecoder.decode("");
                    // Without a target, the head itself is shown and reported as the chosen
                    // loader.
                    targetLoader = adLoader;
                }
                // 上报广告数据
                AdLoaderReporter.selectAndReport(targetLoader, adLoader, backupLoader);
                adLoader = targetLoader;
            }
            // The loader is prepared with context, handler, config, position and listener before
            // show is called. It is bound again because adLoader may now point to a different
            // loader than the one bound at the start.
            adLoader.prepareShow(context, adHandler, config, adPosition, listener);
            adLoader.bindController(this);
            adLoader.show(activity, convertRequest);
        } else {
            StringDecoder.decode("");
            fromPool = false;
            // With no loader at all, the code is 509 if adHandler has an upload unit for this
            // position, otherwise 500.
            ErrorInfo2 errorInfo = adHandler.hasUploadUnit(adPosition) ? new ErrorInfo2(509, StringDecoder.decode("")) :
                    new ErrorInfo2(500, StringDecoder.decode(""));
            if (listener != null) {
                listener.onAdShowFailed(errorInfo);
            }
        }
    }

    /**
     * 加载器替换
     * @param srcLoader 老加载器
     * @param dstLoader 新加载器
     */
    @Override
    public void replaceLoader(AdLoader srcLoader, AdLoader dstLoader) {
        // dstLoader may be null. If it is not, it is taken off its current controller's queue, and
        // it is cached if it has not been shown. It is not added to this queue.
        if (dstLoader != null) {
            if (dstLoader.controller != null) {
                logBuffer.append(StringDecoder.decode(""));
                dstLoader.controller.removeAndLog(dstLoader, true);
            }
            if (!dstLoader.isShown()) {
                adHandler.autoPutCache(cacheKey, dstLoader);
            }
        }
        // srcLoader must not be null. If it has not been shown, it is cached and moved to the
        // front of this controller's queue; a shown srcLoader is left alone.
        if (!srcLoader.isShown()) {
            logBuffer.append(StringDecoder.decode(""));
            removeAndLog(srcLoader, true);
            adHandler.autoPutCache(cacheKey, srcLoader);
            prependLoader(srcLoader);
        }
    }
}
