/*
 * A loader chain that holds one ad loader that has already loaded and decides at show time what to
 * do with it. It can show that loader, swap in a better or fresh cached loader, or report failure
 * to the listener with an error code. create makes the loader the chain's only entry. loadAd and
 * onLoaderReady both go through notifyLoaderResult, which sets the shared fromPool flag and
 * schedules notifier tasks on TaskRunner. showAd acts only while fromPool is true. hasReadyAd,
 * nextLoader and showAd all read or replace the head loader, so its order in the chain matters.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public class AdShowController extends AdLoaderChain {

    /**
     * The loader becomes both head and tail. If it belongs to no chain, or to a chain of another
     * kind, it is removed with logging and then made head and tail again. This keeps it the
     * chain's only entry whatever the removal did to head and tail. Its show controller is then
     * pointed here.
     */
    public static AdShowController create(AdInfo2 adRequestConfig, AdLoader adBaseLoader) {
        AdShowController showController = new AdShowController(adRequestConfig);
        showController.head = adBaseLoader;
        showController.tail = adBaseLoader;
        AdLoaderChain controller = (AdLoaderChain) adBaseLoader.ownerChain;
        if (controller == null || !(controller instanceof AdShowController)) {
            showController.logBuffer.append(StringDecoder.decode(""));
            showController.removeAndLog(adBaseLoader, true);
            showController.head = adBaseLoader;
            showController.tail = adBaseLoader;
            adBaseLoader.setShowController(showController);
        }
        return showController;
    }

    /**
     * Builds the adSource label from a prefix, the position code, the source name, the load type
     * and a mode tag. The tag depends on whether the handler is in VAdPosId request mode.
     * adHandler is dereferenced with no null check, so a null handler from the superclass would
     * throw here.
     */
    public AdShowController(AdInfo2 adRequestConfig) {
        super(adRequestConfig);
        String t = StringDecoder.decode("");
        String n = adHandler.isVAdPosIdRequestMode() ?
                StringDecoder.decode("") : t;
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(builder, this.positionCode, "");
        StringUtils2.appendDecodedSuffix(builder, adRequestConfig.sourceName, "");
        adSource = builder
                .append(this.loadType)
                .append(StringDecoder.decode(""))
                .append(n)
                .append(StringDecoder.decode(""))
                .toString();
    }

    @Override
    public void startLoading() {
    }

    @Override
    public boolean hasReadyAd() {
        // A head taken from the cache, the shared pool or the high-eCPM pool that carries
        // moduleAdInfoError is replaced by a cached ad of the same pool kind. The method then
        // recurses to check the new head. The recursion stops when the head is usable (true) or no
        // replacement exists (false). An empty chain gives false.
        AdLoader head = obtainLoader();
        if (head != null) {
            if (head.isTakenFromCache() || head.isTakenFromSharedPool() || head.isTakenFromHighEcpmPool()) {
                if (head.moduleAdInfoError) {
                    AdLoader newRes = getCachedAd(head.isTakenFromHighEcpmPool());
                    if (newRes != null) {
                        StringDecoder.decode("");
                        logBuffer.append(StringDecoder.decode(""));
                        removeAndLog(head, true);
                        prependLoader(newRes);
                        return this.hasReadyAd();
                    }
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public AdLoader nextLoader(boolean isValid) {
        // Returns something only after a successful load result has set fromPool. With a head
        // present, it returns the loader after it. With no head and isValid true, a cached ad (not
        // high-eCPM) is put first and returned. In every other case it returns null.
        if (fromPool) {
            AdLoader head = this.head;
            if (head != null) {
                return head.nextInChain();
            } else if (isValid) {
                AdLoader loadBaseAd = getCachedAd(false);
                if (loadBaseAd != null) {
                    StringDecoder.decode("");
                    prependLoader(loadBaseAd);
                    return obtainLoader();
                }
            }
        }
        return null;
    }

    public final void notifyLoaderResult(AdLoader baseAd) {
        // A loaded ad sets fromPool before AdLoadedNotifier is queued, so a showAd call that
        // follows sees it as showable. A failed load clears the flag and queues HideAdTask
        // instead. An empty chain changes nothing.
        if (this.isEmpty()) {
            return;
        }
        if (baseAd.hasLoadedAd) {
            fromPool = true;
            AdLoader next = this.obtainLoader();
            if (next != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                next.onChainReady();
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            TaskRunner.execute(new AdLoadedNotifier(this), true);
        } else {
            fromPool = false;
            TaskRunner.execute(new HideAdTask(this), true);
        }
    }

    @Override
    public void loadAd(AdLoader baseAd) {
        String logId3 = StringDecoder.decode("");
        String logId4 = StringDecoder.decode("");
        String logId5 = StringDecoder.decode("");
        notifyLoaderResult(baseAd);
    }

    @Override
    public void onAllLoadersFailed() {
        if (this.isEmpty()) {
            return;
        }
        StringDecoder.decode("");
        String n = head.logLabel;
        TaskRunner.execute(new LoadAdTask(this), false);
    }

    @Override
    public void onLoaderReady(AdLoader baseAd) {
        String logId3 = StringDecoder.decode("");
        String logId4 = StringDecoder.decode("");
        String logId5 = StringDecoder.decode("");
        notifyLoaderResult(baseAd);
    }

    @Override
    public void showAd(final Activity activity, final int orientation) {
        String tag1 = StringDecoder.decode("");
        // Without fromPool, meaning no successful load has been reported, the show fails at once
        // with code -500 in the outer else branch.
        if (fromPool) {
            AdLoader loader = this.obtainLoader();
            // With no loader, the error is 506 when the handler is in VAdPosId request mode and a
            // listener exists. Otherwise it is 509.
            if (loader == null) {
                if (adHandler != null && adHandler.isVAdPosIdRequestMode() && this.listener != null) {
                    this.listener.onAdShowFailed(new AdError2(506, StringDecoder.decode("")));
                    return;
                }
                String tag2 = StringDecoder.decode("");
                AdError2 error = new AdError2(509, StringDecoder.decode(""));
                if (this.listener != null) this.listener.onAdShowFailed(error);
                return;
            }
            loader.setShowController(this);
            String logId3 = StringDecoder.decode("");
            boolean moduleAdInfoError = loader.moduleAdInfoError;
            boolean cacheExpired = AdCacheEntry.isExpired(loader);
            // A loader flagged with moduleAdInfoError or held in an expired cache entry is
            // removed. A cached replacement is then sought from the same pool kind: high-eCPM or
            // not.
            if ((moduleAdInfoError || cacheExpired)) {
                String err = null;
                if (moduleAdInfoError) {
                    err = StringDecoder.decode("");
                } else {
                    err = StringDecoder.decode("");
                }
                String logId4 = StringDecoder.decode("");
                removeAndLog(loader, true);
                AdLoader newRes = getCachedLoader(loader.isTakenFromHighEcpmPool(), true);
                // the current loader itself is no replacement
                if (newRes == loader) {
                    newRes = null;
                }
                // When a replacement is found, it is put first and showAd recurses, so every check
                // above runs again on it. Otherwise the loader's onShowFailed runs and the
                // listener gets 506 in request mode, or 503 with the module-error or expiry
                // reason.
                if (newRes != null) {
                    StringDecoder.decode("");
                    logBuffer.append(StringDecoder.decode(""));
                    removeAndLog(loader, false);
                    prependLoader(newRes);
                    showAd(activity, orientation);
                } else {
                    String logId5 = StringDecoder.decode("");
                    if (adHandler != null && adHandler.isVAdPosIdRequestMode() && this.listener != null) {
                        loader.onShowFailed(StringDecoder.decode(""));
                        this.listener.onAdShowFailed(new AdError2(506, StringDecoder.decode("")));
                    } else {
                        loader.onShowFailed(StringDecoder.decode("") + err);
                        AdError2 err2 = new AdError2(503, err);
                        if (this.listener != null) this.listener.onAdShowFailed(err2);
                    }
                }
            } else {
                String tag3 = StringDecoder.decode("");
                // A loader in good state goes on to selection. Whether it has cache is passed
                // along, so the selector can weigh it against other candidates.
                boolean isValid = AdLoaderUtils.hasCache(loader);
                // With caching disabled, selectBestLoader may offer a better loader. The displaced
                // one is put back into the cache under cacheKey, and the pool is refreshed, unless
                // it came from the cache. Both loaders are told they were swapped, and the new one
                // is shown.
                if (!this.cacheEnabled) {
                    AdLoader newRes = this.selectBestLoader(loader, isValid);
                    if (newRes != null) {
                        logBuffer.append(StringDecoder.decode(""));
                        removeAndLog(loader, true);
                        prependLoader(newRes);
                        if (!loader.isTakenFromCache()) {
                            String key = this.cacheKey;
                            this.adHandler.autoPutCache(key, loader);
                            this.adHandler.refreshCacheToAdCachePool(this.cacheKey);
                        }
                        String tag4 = StringDecoder.decode("");
                        newRes.onShowSwapped();
                        String tag5 = StringDecoder.decode("");
                        loader.onShowSwapped();
                        String tag6 = StringDecoder.decode("");
                        loader = newRes;
                    } else {
                        // No better loader, but the current one has valid cache: that cached ad is
                        // dropped, a failure with code 1 is reported, fromPool is cleared and the
                        // listener gets -500. Otherwise control falls through and the current
                        // loader is shown.
                        if (AdLoaderUtils.isCacheValid(loader)) {
                            String logId6 = StringDecoder.decode("");
                            String tag7 = StringDecoder.decode("");
                            if (loader.isTakenFromCache()) {
                                StringDecoder.decode("");
                                loader.onCachedAdDropped();
                            }
                            ReportHelper.reportAdFailure(loader.getStatisticsAdBean(), 1);
                            fromPool = false;
                            if (this.listener != null) {
                                this.listener.onAdShowFailed(new AdError2(-500, StringDecoder.decode("")));
                            }
                            return;
                        } else {
                            StringDecoder.decode("");
                        }
                    }
                } else {
                    // With caching enabled, the selector returns a pair: index 0 is the loader to
                    // show and index 1 is a background loader passed to LoaderSwapper.
                    AdLoader[] result = this.selectBestLoaders(loader, isValid);
                    AdLoader newRes = result[0];
                    AdLoader bgRes = result[1];
                    // For example, if current loader A yields {B, C}, A is removed and B is put
                    // first. A goes back to the cache if it was not taken from it, a failure is
                    // reported if A still has valid cache, B is shown and C goes to LoaderSwapper.
                    if (newRes != null) {
                        if (loader.isTakenFromCache()) {
                            loader.onCachedAdDropped();
                        }
                        logBuffer.append(StringDecoder.decode(""));
                        removeAndLog(loader, true);
                        prependLoader(newRes);
                        if (!loader.isTakenFromCache()) {
                            String key = this.cacheKey;
                            this.adHandler.autoPutCache(key, loader);
                            this.adHandler.refreshCacheToAdCachePool(this.cacheKey);
                        }
                        if (AdLoaderUtils.isCacheValid(loader)) {
                            ReportHelper.reportAdFailure(loader.getStatisticsAdBean(), 1);
                        }
                        StringDecoder.decode("");
                        newRes.onShowSwapped();
                        String tag5 = StringDecoder.decode("");
                        loader.onShowSwapped();
                        String tag6 = StringDecoder.decode("");
                    } else if (AdLoaderUtils.isCacheValid(loader)) {
                        String tag7 = StringDecoder.decode("");
                        String tag8 = StringDecoder.decode("");
                        if (loader.isTakenFromCache()) {
                            StringDecoder.decode("");
                            loader.onCachedAdDropped();
                        }
                        ReportHelper.reportAdFailure(loader.getStatisticsAdBean(), 1);
                        fromPool = false;
                        if (this.listener != null) {
                            this.listener.onAdShowFailed(new AdError2(-500, StringDecoder.decode("")));
                        }
                        return;
                    } else {
                        // With no better loader and no valid cache, the current loader is kept, so
                        // LoaderSwapper receives it as both the chosen and the original loader.
                        StringDecoder.decode("");
                        newRes = loader;
                    }
                    LoaderSwapper.selectAndReport(newRes, loader, bgRes);
                    loader = newRes;
                }
                // Whichever loader won is given the context, handler, config, position, listener
                // and this controller before showWithOrientation. This way its show callbacks
                // reach this chain.
                loader.setShowContext(context, this.adHandler, this.config, this.adPosition, this.listener);
                loader.setShowController(AdShowController.this);
                loader.showWithOrientation(activity, orientation);
            }
        } else {
            String tag1Ext = StringDecoder.decode("");
            AdError2 err = new AdError2(-500, StringDecoder.decode(""));
            if (this.listener != null) {
                this.listener.onAdShowFailed(err);
            }
        }
    }

}
