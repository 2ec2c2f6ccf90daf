package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public class AdShowController extends AdLoaderChain {

    public static AdShowController create(AdInfo2 adRequestConfig, AdLoader adBaseLoader) {
        AdShowController showController = new AdShowController(adRequestConfig);
        showController.head = adBaseLoader;
        showController.tail = adBaseLoader;
        AdLoaderChain controller = (AdLoaderChain) adBaseLoader.oOOooo00;
        if (controller == null || !(controller instanceof AdShowController)) {
            showController.logBuffer.append(StringDecoder.decode(""));
            showController.removeAndLog(adBaseLoader, true);
            showController.head = adBaseLoader;
            showController.tail = adBaseLoader;
            adBaseLoader.o0o000(showController);
        }
        return showController;
    }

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
        AdLoader head = obtainLoader();
        if (head != null) {
            if (head.oOO0oo0() || head.oooo0O00() || head.O000OOO()) {
                if (head.O0oOOO) {
                    AdLoader newRes = getCachedAd(head.O000OOO());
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
        if (fromPool) {
            AdLoader head = this.head;
            if (head != null) {
                return head.OO0O();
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
        if (this.isEmpty()) {
            return;
        }
        if (baseAd.oOO0OOOO) {
            fromPool = true;
            AdLoader next = this.obtainLoader();
            if (next != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                next.oOO0OOOO();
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
        String n = head.o000ooo0;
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
        if (fromPool) {
            AdLoader loader = this.obtainLoader();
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
            loader.o0o000(this);
            String logId3 = StringDecoder.decode("");
            boolean moduleAdInfoError = loader.O0oOOO;
            boolean cacheExpired = AdCacheEntry.isExpired(loader);
            if ((moduleAdInfoError || cacheExpired)) {
                String err = null;
                if (moduleAdInfoError) {
                    err = StringDecoder.decode("");
                } else {
                    err = StringDecoder.decode("");
                }
                String logId4 = StringDecoder.decode("");
                removeAndLog(loader, true);
                AdLoader newRes = getCachedLoader(loader.O000OOO(), true);
                // the current loader itself is no replacement
                if (newRes == loader) {
                    newRes = null;
                }
                if (newRes != null) {
                    StringDecoder.decode("");
                    logBuffer.append(StringDecoder.decode(""));
                    removeAndLog(loader, false);
                    prependLoader(newRes);
                    showAd(activity, orientation);
                } else {
                    String logId5 = StringDecoder.decode("");
                    if (adHandler != null && adHandler.isVAdPosIdRequestMode() && this.listener != null) {
                        loader.ooo0000O(StringDecoder.decode(""));
                        this.listener.onAdShowFailed(new AdError2(506, StringDecoder.decode("")));
                    } else {
                        loader.ooo0000O(StringDecoder.decode("") + err);
                        AdError2 err2 = new AdError2(503, err);
                        if (this.listener != null) this.listener.onAdShowFailed(err2);
                    }
                }
            } else {
                String tag3 = StringDecoder.decode("");
                boolean isValid = AdLoaderUtils.hasCache(loader);
                if (!this.cacheEnabled) {
                    AdLoader newRes = this.selectBestLoader(loader, isValid);
                    if (newRes != null) {
                        logBuffer.append(StringDecoder.decode(""));
                        removeAndLog(loader, true);
                        prependLoader(newRes);
                        if (!loader.oOO0oo0()) {
                            String key = this.cacheKey;
                            this.adHandler.autoPutCache(key, loader);
                            this.adHandler.refreshCacheToAdCachePool(this.cacheKey);
                        }
                        String tag4 = StringDecoder.decode("");
                        newRes.oOoOO0o0();
                        String tag5 = StringDecoder.decode("");
                        loader.oOoOO0o0();
                        String tag6 = StringDecoder.decode("");
                        loader = newRes;
                    } else {
                        if (AdLoaderUtils.isCacheValid(loader)) {
                            String logId6 = StringDecoder.decode("");
                            String tag7 = StringDecoder.decode("");
                            if (loader.oOO0oo0()) {
                                StringDecoder.decode("");
                                loader.oOOoO0O();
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
                    AdLoader[] result = this.selectBestLoaders(loader, isValid);
                    AdLoader newRes = result[0];
                    AdLoader bgRes = result[1];
                    if (newRes != null) {
                        if (loader.oOO0oo0()) {
                            loader.oOOoO0O();
                        }
                        logBuffer.append(StringDecoder.decode(""));
                        removeAndLog(loader, true);
                        prependLoader(newRes);
                        if (!loader.oOO0oo0()) {
                            String key = this.cacheKey;
                            this.adHandler.autoPutCache(key, loader);
                            this.adHandler.refreshCacheToAdCachePool(this.cacheKey);
                        }
                        if (AdLoaderUtils.isCacheValid(loader)) {
                            ReportHelper.reportAdFailure(loader.getStatisticsAdBean(), 1);
                        }
                        StringDecoder.decode("");
                        newRes.oOoOO0o0();
                        String tag5 = StringDecoder.decode("");
                        loader.oOoOO0o0();
                        String tag6 = StringDecoder.decode("");
                    } else if (AdLoaderUtils.isCacheValid(loader)) {
                        String tag7 = StringDecoder.decode("");
                        String tag8 = StringDecoder.decode("");
                        if (loader.oOO0oo0()) {
                            StringDecoder.decode("");
                            loader.oOOoO0O();
                        }
                        ReportHelper.reportAdFailure(loader.getStatisticsAdBean(), 1);
                        fromPool = false;
                        if (this.listener != null) {
                            this.listener.onAdShowFailed(new AdError2(-500, StringDecoder.decode("")));
                        }
                        return;
                    } else {
                        StringDecoder.decode("");
                        newRes = loader;
                    }
                    LoaderSwapper.selectAndReport(newRes, loader, bgRes);
                    loader = newRes;
                }
                loader.O00000O(context, this.adHandler, this.config, this.adPosition, this.listener);
                loader.o0o000(AdShowController.this);
                loader.o0OOOooo(activity, orientation);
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
