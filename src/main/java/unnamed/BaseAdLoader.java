/*
 * Base for loaders that take part in bidding and settle the auction on their own. startBidding
 * records the bid inputs, sets the bid price and hands the loader to an AdRequestHolder
 * controller. The controller's choice then arrives through onTopLoaderSet (win) or
 * onLowerLoaderSet (loss). Each of those computes a price in cents from the rival's bid and an
 * AdStrategyManager margin, then calls the subclass's reportWin or reportLoss and a statistics
 * report. scheduleTimeout arms a delayed AdLoadTimeoutTask with bestWaiting as the delay.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Set;

/**
 * 支持竞价的加载器基类，子类实现竞价成功、竞价失败及超时的处理
 */
public abstract class BaseAdLoader extends AdLoader {

    /**
     * The win price in cents, set in onTopLoaderSet.
     */
    public int winPrice;
    /**
     * The loss price in cents, set in onLowerLoaderSet and never negative.
     */
    public int lowerPrice;
    public String requestId;
    public String adUnitId;
    public String bidToken;
    /**
     * The ecpm as passed to startBidding; it is kept even when the bid price is reset to 0.
     */
    public Double ecpm;

    /** The listener as the load callback the source loaders report to. */
    public final AdLoadCallback2 callback, loadCallback, adEventListener;
    public String logTag = "";

    /**
     * The winning loader, stored when this one loses.
     */
    public AdLoader lowerLoader;
    /**
     * The loader that ranked first, stored when this one wins.
     */
    public AdLoader topLoader;

    public BaseAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 listener, NativeAdViewHolder viewHolder, String requestId) {
        super(context, adSource, positionConfigItem, listener, viewHolder, requestId);
        // All three fields hold the same callback, which is null when the listener is null.
        callback = loadCallback = adEventListener = asLoadCallback(listener);

    }

    private static AdLoadCallback2 asLoadCallback(AdEventListener2 listener) {
        // A listener that already implements AdLoadCallback2 is used as it is; any other listener
        // is wrapped so that each of the ten events is forwarded to it.
        if (listener == null || listener instanceof AdLoadCallback2) return (AdLoadCallback2) listener;
        return new AdLoadCallback2() {
            @Override public void onAdLoaded() { listener.onAdLoaded(); }
            @Override public void onAdFailed(String message) { listener.onAdFailed(message); }
            @Override public void onAdShowed() { listener.onAdShowed(); }
            @Override public void onAdShowFailed() { listener.onAdShowFailed(); }
            @Override public void onAdClicked() { listener.onAdClicked(); }
            @Override public void onAdClosed() { listener.onAdClosed(); }
            @Override public void onVideoFinish() { listener.onVideoFinish(); }
            @Override public void onRewardFinish() { listener.onRewardFinish(); }
            @Override public void onSkippedVideo() { listener.onSkippedVideo(); }
            @Override public void onStimulateSuccess() { listener.onStimulateSuccess(); }
        };
    }

    @Override
    public void onTopLoaderSet(AdLoader adLoader) {
        super.onTopLoaderSet(adLoader);
        //只针对有出价的loader生效
        if (isBiddingLoader()) {
            setLoadState(8);
            setBidState(4);
            //记录topLoader
            this.topLoader = adLoader;
            double topPrice = this.topLoader.getBidPrice();
            Set<String> pendingKeys = AdStrategyManager.pendingKeys;
            AdStrategyManager adCacheManager = AdStrategyManager.InstanceHolder.INSTANCE;
            if (adCacheManager.ratio == null) {
                // The margin defaults to 1 when unset, and the singleton keeps that default for
                // later calls.
                adCacheManager.ratio = BigDecimal.valueOf(1L);
            }
            BigDecimal bigDecimal = adCacheManager.ratio;
            BigDecimal tempPrice = BigDecimal.valueOf(topPrice).add(bigDecimal);
            // The sum is cut to whole units before scaling. For example, a top price of 3.57 plus
            // 1 gives 4.57, which becomes 4 and then a winPrice of 400.
            int price = tempPrice.setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100L)).intValue();
            this.winPrice = price;
            String decode = StringDecoder.decode("");
            double price2 = this.topLoader.getBidPrice();
            String decode2 = StringDecoder.decode("");
            String tag = StringDecoder.decode("");
            String decode3 = StringDecoder.decode("");

            String sourceType = this.adSource.getSourceType();
            String str = StringDecoder.decode("");
            String logInfo2 = StringDecoder.decode("");
            //上报竞价成功
            reportWin();
            String sourceType3 = StringDecoder.decode("");
            String sourceType4 = this.adSource.getSourceType();
            String str2 = StringDecoder.decode("");
            String logInfo3 = StringDecoder.decode("");
            // The bid-event record is skipped when the manager says win reports are skipped;
            // reportWin has already run either way.
            boolean isAmax = adCacheManager.isWinReportSkipped();
            if (!isAmax) {
                recordBidEvent(StringDecoder.decode(""));
            }
            // The statistics win report is sent only when a bid token was supplied to
            // startBidding.
            if (!TextUtils.isEmpty(bidToken)) {
                ReportHelper.reportAdResult(loadStatistics, false, winPrice);
            }
        }
    }

    /**
     * Call this with the bid inputs before the controller picks a winner; it fills the fields the
     * win and loss paths later read.
     */
    public void startBidding(String adUnitId, Double ecpm, String requestId, String bidToken) {
        this.adUnitId = adUnitId;
        this.ecpm = ecpm;
        this.requestId = requestId;
        this.bidToken = bidToken;

        //更新竞价价格
        updateBidPrice(ecpm);
        this.markBidTime();
        //记录竞价开始的时间戳
        getStatisticsAdBean().bidStartTime = SystemClock.uptimeMillis();

        String logInfo = StringDecoder.decode("");
        String sourceType = this.adSource.getSourceType();
        String str = StringDecoder.decode("");
        String str2 = this.positionId;
        String str3 = StringDecoder.decode("");
        setLoadState(2);

        // Only an AdRequestHolder controller is notified; with any other controller the loader
        // just enters load state 2.
        if (this.controller instanceof AdRequestHolder) {
            AdRequestHolder adLoadController = (AdRequestHolder) this.controller;
            boolean preloadEnabled = adLoadController.preloadEnabled;

            // With preload enabled the bid price is overwritten with 0 after it was first set from
            // ecpm.
            if (preloadEnabled) {
                updateBidPrice(0.0);
            }

            this.biddingStarted = true;
            setInBidding(true);
            boolean cacheEnabled = adLoadController.cacheEnabled;

            // When caching is enabled the controller's cache handling receives the loader;
            // otherwise it gets a plain loader update.
            if (cacheEnabled) {
                adLoadController.handleBiddingLoader(this);
            } else {
                adLoadController.onLoaderUpdate(this);
            }
        }
    }

    /*需要控制类具体实现当前这个方法*/
    public abstract void reportWin();

    public void scheduleTimeout() {
        String tag = StringDecoder.decode("");
        String sourceType = this.adSource.getSourceType();
        String str = StringDecoder.decode("");
        String logInfo = StringDecoder.decode("");
        this.markBidTime();
        // The timeout task is posted to run after bestWaiting, while notifyTimeout runs at once.
        handler.postDelayed(new AdLoadTimeoutTask(this), bestWaiting);
        this.notifyTimeout();
    }

    /**
     * Does nothing here; subclasses may override it to react when the timeout is armed.
     */
    public void notifyTimeout() {
    }

    @Override
    public void onLowerLoaderSet(AdLoader adLoader) {
        super.onLowerLoaderSet(adLoader);
        if (isBiddingLoader()) {
            setLoadState(4);
            setBidState(8);
            this.lowerLoader = adLoader;
            Set<String> pendingKeys = AdStrategyManager.pendingKeys;
            AdStrategyManager adCacheManager = AdStrategyManager.InstanceHolder.INSTANCE;
            // The floor margin defaults to 1 when unset.
            if (adCacheManager.floorPrice == null) {
                adCacheManager.floorPrice = BigDecimal.valueOf(1L);
            }
            BigDecimal bigDecimal = adCacheManager.floorPrice;
            // Math.random() times 5, plus 1, lies in [1, 6), so the floor is a whole number from 1
            // to 5, used as cents.
            double randomDeltaCent = Math.floor(1 + Math.random() * (6 - 1));
            double loaderPrice;
            if (lowerLoader != null) {
                loaderPrice = this.lowerLoader.getBidPrice();
            } else {
                loaderPrice = this.getBidPrice();
            }
            // The lower of own price minus the random cents and the winner's price plus the
            // margin. For example, own 5.00 minus 0.03 gives 4.97, winner 3.20 plus 1 gives 4.20,
            // and the minimum is 4.20, so lowerPrice is 420.
            BigDecimal tempThresholdBigDecimal = BigDecimal.valueOf(Math.min((this.getBidPrice()) - (randomDeltaCent * 0.01D), (loaderPrice) + bigDecimal.doubleValue()));
            int thresholdPrice = Math.max(0, tempThresholdBigDecimal.multiply((BigDecimal.valueOf(100L))).intValue());
            lowerPrice = thresholdPrice;

            String tag = StringDecoder.decode("");
            String sourceType = this.adSource.getSourceType();
            String str = StringDecoder.decode("");
            String loadInfo = StringDecoder.decode("");
            reportLoss();
            String sourceType3 = StringDecoder.decode("");
            String sourceType2 = this.adSource.getSourceType();
            String logInfo3 = StringDecoder.decode("");
            String loadResultInfo = StringDecoder.decode("");
            // The statistics loss report is sent only when a request id is set.
            if (!TextUtils.isEmpty(requestId)) {
                ReportHelper.reportAdResult(loadStatistics, true, lowerPrice);
            }
        }
    }

    /*需要控制类具体实现当前这个方法*/
    public abstract void reportLoss();

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public boolean reportsBidResult() {
        return true;
    }

}
