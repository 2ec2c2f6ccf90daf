/*
 * Turns the base loader's entry points into a few working paths. loadAd runs loadFeedAd, the price
 * calls store through setEcpm, the error calls end in onLoadFailed, the show calls end in
 * markShown, and loss notices run down a chain of names to biddingFail. Both id fields hold posId.
 * A subclass overrides one link of each chain, and the other names keep forwarding to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

/** Base of the Baidu loaders: request parameters, client bidding by price level, and the report of a lost bid. */
public abstract class BaseAdLoader2 extends BaseAdLoader {
    public final String placeId;
    public final String adPlaceId;
    public int showState;
    public AdAdapter adAdapter;
    /**
     * The last message given to setErrorMessage or reportError.
     */
    public String errorMessage;

    public BaseAdLoader2(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdEventListener2 listener, NativeAdViewHolder viewHolder, String posId) {
        super(context, adSource, positionConfigItem, listener, viewHolder, posId);
        placeId = adPlaceId = posId;
    }

    /** The object the SDK's ad is read from by reflection. */
    public abstract Object createReflectTarget() throws Throwable;

    @Override
    public void loadAd() {
        loadFeedAd();
    }

    /**
     * Empty here; a subclass that does not override it makes loadAd request nothing.
     */
    public void loadFeedAd() {
    }

    /** Client bidding: the price comes with the loaded ad as a price level. */
    public boolean isTypeFive() {
        return isBidding();
    }

    public RequestParameters.Builder buildRequestParameters() {
        return new RequestParameters.Builder();
    }

    /**
     * Parses a price level. "12.5" gives 12.5, while null, empty or non-numeric text gives 0.
     */
    public double parsePrice(String ecpmLevel) {
        try {
            return Double.parseDouble(ecpmLevel);
        } catch (Exception e) {
            return 0d;
        }
    }

    public String priceText() {
        // Drops the fraction: an ecpm of 12.9 gives "12".
        return String.valueOf((int) getEcpm());
    }

    /** The loss notice for the SDK: who won and at what price. */
    public HashMap<String, Object> buildReportMap(AdLoader winner) {
        HashMap<String, Object> map = new HashMap<>();
        // With no winner, the map is empty. Otherwise it holds the winner's price, truncated to
        // int, and the winner's source.
        if (winner != null) {
            map.put("win_ecpm", (int) winner.getEcpm());
            map.put("win_source", winner.sourceType);
        }
        return map;
    }

    public void setEcpm(double price) {
        ecpm = price;
        ((AdLoader) this).ecpm = price;
        hasEcpm = true;
    }

    public void reportPrice(double price) {
        setEcpm(price);
    }

    public void reportEcpm(double price) {
        setEcpm(price);
    }

    public void onPriceReady(double price) {
        setEcpm(price);
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    public void reportError(String message) {
        setErrorMessage(message);
        onLoadFailed(message);
    }

    public void reportError(int code, String message) {
        // errorCode is set first, so it already holds the code when onLoadFailed runs.
        errorCode = code;
        reportError(message);
    }

    public void handleError(String message) {
        reportError(message);
    }

    public void onLoadError(String message) {
        reportError(message);
    }

    public void finishLoad() {
        finishLoading();
    }

    public void notifyShowFailed(int code, String message) {
        // The code and message are not passed on; with no loadCallback, nothing happens.
        if (loadCallback != null) loadCallback.onAdShowFailed();
    }

    public void markShown() {
        // shown is set before onAdShowed runs. finishShow, afterShowAd, runShowFlow and
        // showLoadedAd all end here.
        shown = true;
        onAdShowed();
    }

    public void finishShow() {
        markShown();
    }

    public void afterShowAd() {
        markShown();
    }

    public void runShowFlow() {
        markShown();
    }

    public void showLoadedAd() {
        markShown();
    }

    /** A lost bid: subclasses answer it under one of these names. */
    public void reportBiddingFail(AdLoader winner) {
        // Each link calls the next one, ending at the empty biddingFail. A subclass that overrides
        // one link cuts off the links below it unless it calls super.
        reportBidFailed(winner);
    }

    public void reportBidFailed(AdLoader winner) {
        onBiddingFailed(winner);
    }

    public void onBiddingFailed(AdLoader winner) {
        onBiddingFail(winner);
    }

    public void onBiddingFail(AdLoader winner) {
        onBidFail(winner);
    }

    public void onBidFail(AdLoader winner) {
        notifyBiddingFail(winner);
    }

    public void notifyBiddingFail(AdLoader winner) {
        biddingFail(winner);
    }

    public void biddingFail(AdLoader winner) {
    }

    @Override
    public void notifyLoss(AdLoader winner) {
        reportBiddingFail(winner);
    }

    @Override
    public void reportWin() {
    }

    @Override
    public void reportLoss() {
        // The inherited topLoader is passed in as the winner.
        reportBiddingFail(topLoader);
    }

    @Override
    public void notifyTimeout() {
    }

    public AdSourceType getSourceType() {
        return getSourceType2();
    }

    public AdSourceType getSourceType2() {
        return getSourceType3();
    }

    public AdSourceType getSourceType3() {
        return getSourceType6();
    }

    /**
     * Returns OTHER unless a subclass overrides a link of this chain; getAdSourceType reads
     * through the chain.
     */
    public AdSourceType getSourceType6() {
        return AdSourceType.OTHER;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return getSourceType();
    }

    @Override
    public void showAd(Activity activity) {
        show(activity);
    }
}
