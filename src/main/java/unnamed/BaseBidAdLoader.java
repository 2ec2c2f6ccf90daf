/*
 * Base for ad loaders that take part in server-side bidding, from the bid request through slot
 * building to win and loss notices. requestBid falls back to loadAd when bidding is unsupported.
 * Otherwise it posts the SDK token and a composed slot id to a bidding endpoint, choosing one of
 * two protobuf request shapes by a strategy flag, and passes the reply or the error to TaskRunner.
 * buildAdSlot turns codeId, bid and the screen or container size into an AdSlot for the SDK.
 * scheduleTimeout may rewrite bid first. reportWin, reportLoss and reportUrls send one
 * BiddingRequestSender request per URL, read from JSON arrays held in bidToken or adUnitId.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.component.beans.pb.CSJS2SBiddingBean;
import com.xiang.yun.component.beans.pb.CSJS2SBiddingCustomBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public abstract class BaseBidAdLoader extends BaseAdLoader {
    public BiddingHelper biddingHelper;
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder.
     */
    public boolean supportRenderControl;
    /**
     * Bid string passed to withBid when non-empty; scheduleTimeout replaces a placeholder in it
     * when the strategy switch is off, so it must be non-null by then.
     */
    public String bid;

    public BaseBidAdLoader(Context context, AdSource2 adRequest, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 configRequest, NativeAdViewHolder cb, String adData) {
        super(context, adRequest, positionItem, configRequest, cb, adData);
    }

    @Override
    public void reportLoss() {
        // adUnitId is read here as a JSON array of loss-notice URLs; nothing is sent unless
        // bidding is supported.
        if (this.adUnitId != null && this.isSupportBidding()) {
            List<String> lossUrls = JSON.parseArray(this.adUnitId, String.class);
            // A null list skips reporting; each URL gets its own request, and its failures go to
            // SilentErrorListener.
            if (lossUrls != null) {
                Iterator<String> iterator = lossUrls.iterator();
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    BaseRequest.Builder builder = BiddingRequestSender.newBuilder(AppContext.getApp());
                    builder.url = s;
                    builder.successListener = new ReportResponseListener(this);
                    builder.errorListener = new SilentErrorListener(this);
                    BiddingRequestSender adService = (BiddingRequestSender) builder.build();
                    adService.send();
                }
            }
        }
    }

    /**
     * Copies two entries of extras into adInfo only when their values are Strings; missing or
     * non-string values leave the current fields as they are, and a null map does nothing.
     */
    public void applyMapFields(Map<String, Object> extras) {
        if (extras != null) {
            Object k1 = extras.get(StringDecoder.decode(""));
            Object k2 = extras.get(StringDecoder.decode(""));
            if (k1 instanceof String) {
                this.adInfo.firstExtra = (String) k1;
            }
            if (k2 instanceof String) {
                this.adInfo.secondExtra = (String) k2;
            }
        }
    }

    /**
     * Adds primeRit and adLoadSeq to the slot only when the filter config from AdUnitIds has prime
     * options with primeEnabled set; a null config or null options count as disabled.
     */
    public void applyPrimeSettings(AdSlot.Builder b) {
        Set<String> keySet = AdStrategyManager.pendingKeys;
        // Throws NullPointerException if the strategy singleton has not been created, before any
        // config is read.
        Objects.requireNonNull(AdStrategyManager.InstanceHolder.INSTANCE);
        FilterConfig config = AdUnitIds.getFilterConfig();
        boolean prime = config != null && config.primeOptions != null && config.primeOptions.primeEnabled;
        if (!prime) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        Logger3.debug("", "", "");
        b.setPrimeRit(this.primeRit).setAdloadSeq(this.adLoadSeq);
    }

    /**
     * Starts from a full-screen slot: the app screen size in pixels for images, the same size in
     * dp for express views, one ad, deep links on and orientation 1. Prime settings, render
     * control and the bid are then layered on. For splash ads the container's measured size can
     * replace the screen size.
     */
    public AdSlot buildAdSlot() {
        int adWidth = ScreenUtils.getAppScreenWidth();
        int adHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(adWidth, adHeight).setExpressViewAcceptedSize((float) SizeUtils.px2dp(adWidth), (float) SizeUtils.px2dp(adHeight)).setUserID(this.getUserId()).setMediaExtra(this.getMediaExtra()).setOrientation(1);
        this.applyPrimeSettings(builder);
        if (this.supportRenderControl) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(this.bid)) {
            builder.withBid(this.bid);
        }
        if (this.getAdSourceType() == AdSourceType.SPLASH) {
            NativeAdViewHolder cfg = this.adViewHolder;
            // With no holder or no container, the screen-sized values set above stay in place.
            if (cfg != null) {
                ViewGroup el = cfg.adContainer;
                if (el != null) {
                    int cw = el.getWidth();
                    int ch = el.getHeight();
                    // A container that has not been laid out yet reports 0 for a side, so the
                    // screen size is used. For example, a 1080x0 container falls back to the full
                    // screen, while 1080x1920 is used as is.
                    if (cw > 0 && ch > 0) {
                        builder.setImageAcceptedSize(cw, ch);
                        builder.setExpressViewAcceptedSize((float) SizeUtils.px2dp(cw), (float) SizeUtils.px2dp(ch));
                    } else {
                        builder.setImageAcceptedSize(adWidth, adHeight);
                        builder.setExpressViewAcceptedSize((float) SizeUtils.px2dp(adWidth), (float) SizeUtils.px2dp(adHeight));
                    }
                }
            }
        }
        return builder.build();
    }

    @Override
    public void scheduleTimeout() {
        // lowerPrice is divided by 1000 and then by 100, so 250000 becomes 2.5, which is the text
        // written into bid.
        double priceInYuan = (double)this.lowerPrice / 1000.0 / 100.0;
        Set<String> keySet = AdStrategyManager.pendingKeys;
        // With the strategy switch off, a placeholder in bid is replaced by that price; with it
        // on, bid is left unchanged.
        if (!AdStrategyManager.InstanceHolder.INSTANCE.isSwitchEnabled()) {
            this.bid = this.bid.replace(StringDecoder.decode(""), String.valueOf(priceInYuan));
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // The base class schedules its timeout in both branches, after bid has been adjusted.
        super.scheduleTimeout();
    }

    public TTAdNative createAdNative() {
        // Creates a new TTAdNative for this loader's context on each call.
        return TTAdSdk.getAdManager().createAdNative(this.context);
    }

    @Override
    public void requestBid() {
        // Loaders without bidding skip the auction and load directly.
        if (!this.isSupportBidding()) {
            this.loadAd();
            return;
        }
        String apiToken = this.getToken();
        // Without a token no request is made; failure code 504 is posted through SendMessageTask
        // instead.
        if (TextUtils.isEmpty(apiToken)) {
            String msg = String.valueOf(504);
            String errMsg = StringDecoder.decode("");
            TaskRunner.post(new SendMessageTask(this, msg, errMsg), true);
            return;
        }
        ApiClient client = ApiClient.getInstance();// singleton
        String token = this.getToken();
        String type = this.positionId;
        String codeId = this.codeId;
        String clientIp = this.clientIp;
        // Both outcomes go through TaskRunner. Errors are posted as code 510, with a default
        // message when the given one is empty. Replies are handed to BidResultTask as a
        // CSJS2SBiddingBean.Resp.
        StringResultCallback cb = new StringResultCallback() {
                @Override
                public void onError(String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        msg = StringDecoder.decode("");
                    }
                    BaseBidAdLoader f = BaseBidAdLoader.this;
                    String code = String.valueOf(510);
                    String errMsg = msg;
                    Objects.requireNonNull(f);
                    TaskRunner.post(new SendMessageTask(f, code, errMsg), true);
                }

                @Override
                public void onSuccess(Object obj) {
                    // Both request branches below deliver their replies here through their own
                    // success listeners.
                    CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp) obj;
                    TaskRunner.post(new BidResultTask(BaseBidAdLoader.this, resp), true);
                }
            };

        Objects.requireNonNull(client);
        Set<String> keySet = AdStrategyManager.pendingKeys;
        // autoEnabled picks the custom BidRequest protobuf, which is sent to an absolute URL with
        // a fresh device UUID as request id and the client IP. Otherwise the plain Req protobuf is
        // used, with a URL from generateTimestampedKey.
        if (AdStrategyManager.InstanceHolder.INSTANCE.autoEnabled) {
            ProtoRequest.Builder request = ProtoRequest.newBuilder(client.requestQueue.appContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance());
            request.absoluteUrl = true;
            CSJS2SBiddingCustomBean.BidRequest.Builder bidRequestBuilder = CSJS2SBiddingCustomBean.BidRequest.newBuilder();
            String defaultTag = ReportHelper.defaultTag;
            String requestId = DeviceInfoHelper.generateDeviceUuid();
            // The slot id joins the channel code, position id and code id with decoded separators.
            // A null token, IP or request id becomes an empty string because protobuf setters
            // reject null.
            request.requestData = bidRequestBuilder.setRequestId(requestId == null ? "" : requestId).setAdxName(StringDecoder.decode("")).setIp(clientIp == null ? "" : clientIp).addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode("") + AppContext.getChannelCode() + StringDecoder.decode("") + type + StringDecoder.decode("") + codeId).build()).setSdkToken(token == null ? "" : token).build();
            request.url = StringDecoder.decode("");
            request.method = 1;
            request.successListener = new BidResponseListener(cb);
            request.errorListener = new ErrorMessageListener(cb);
            request.build().sendRequest();
        } else {
            ProtoRequest.Builder request = ProtoRequest.newBuilder(client.requestQueue.appContext, CSJS2SBiddingBean.Resp.getDefaultInstance());
            // Same slot id layout as in the other branch, so both endpoints receive the same
            // position and code id.
            request.requestData = CSJS2SBiddingBean.Req.newBuilder().setToken(token == null ? "" : token).addAdsLots(StringDecoder.decode("") + AppContext.getChannelCode() + StringDecoder.decode("") + type + StringDecoder.decode("") + codeId).build();
            request.url = DeviceInfoHelper.generateTimestampedKey(DeviceInfoHelper.getNetModeLabel(), StringDecoder.decode(""), StringDecoder.decode(""));
            request.method = 1;
            request.successListener = new BiddingResponseListener(cb);
            request.errorListener = new ErrorMessageListener3(cb);
            request.build().sendRequest();
        }
    }

    @Override
    public void reportUrls() {
        // bidToken holds a JSON array of URL templates. Each has one placeholder replaced before
        // it is sent, and failures go to ErrorLogListener5. Unlike reportWin, this runs without
        // checking isSupportBidding.
        List<String> urls = JSON.parseArray(this.bidToken, String.class);
        if (urls != null) {
            Iterator<String> iterator = urls.iterator();
            while (iterator.hasNext()) {
                String s = iterator.next();
                String u = s.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                StringDecoder.decode("");
                StringDecoder.decode("");
                BaseRequest.Builder builder = BiddingRequestSender.newBuilder(AppContext.getApp());
                builder.url = u;
                builder.successListener = new ReportResponseListener(this);
                builder.errorListener = new ErrorLogListener5(this);
                BiddingRequestSender adService = (BiddingRequestSender) builder.build();
                adService.send();
            }
        }
    }

    @Override
    public void reportWin() {
        // Sends win notices only when there is a bidToken and bidding is supported.
        if (this.bidToken == null || !this.isSupportBidding()) {
            return;
        }

        // srcName stays empty when there is no topLoader or its source type matches none of the
        // six names below.
        String srcName = "";
        AdLoader loader = this.topLoader;
        if (loader != null) {
            String name = loader.getAdSource().getSourceType();
            // The hash code picks a candidate and equals confirms it, mapping the top loader's
            // source type to an index from 0 to 5, with 65535 meaning no match. The index then
            // selects the source label sent in the notice.
            char c = 65535;
            int hash = name.hashCode();
            if (hash == 70423) {
                if (name.equals(StringDecoder.decode(""))) {
                    c = 0;
                }
            }
            else if (hash == 72581929) {
                if (name.equals(StringDecoder.decode(""))) {
                    c = 1;
                }
            }
            else if (hash == 93498907) {
                if (name.equals(StringDecoder.decode(""))) {
                    c = 2;
                }
            }
            else if (hash == 1202078029) {
                if (name.equals(StringDecoder.decode(""))) {
                    c = 3;
                }
            }
            else if (hash == -660666483) {
                if (name.equals(StringDecoder.decode(""))) {
                    c = 4;
                }
            }
            else if ((hash == -1818601297 && name.equals(StringDecoder.decode(""))) ? true : false) {
                    c = 5;
            }

            if (c == 0) {
                srcName = StringDecoder.decode("");
            } else if (c == 1) {
                srcName = StringDecoder.decode("");
            } else if (c == 2) {
                srcName = StringDecoder.decode("");
            } else if (c == 3) {
                srcName = StringDecoder.decode("");
            } else if (c == 4) {
                srcName = StringDecoder.decode("");
            } else if (c == 5) {
                srcName = StringDecoder.decode("");
            }
        }
        List<String> urls = JSON.parseArray(this.bidToken, String.class);
        if (urls != null) {
            Iterator<String> iterator = urls.iterator();
            while (iterator.hasNext()) {
                String value = iterator.next();
                // Three placeholders are replaced in order: a fixed replacement, winPrice as text,
                // and the top loader's source label.
                String u = value.replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), String.valueOf(this.winPrice)).replace(StringDecoder.decode(""), srcName);
                StringDecoder.decode("");
                StringDecoder.decode("");
                String.valueOf(this.winPrice);
                StringDecoder.decode("");
                BaseRequest.Builder builder = BiddingRequestSender.newBuilder(AppContext.getApp());
                builder.url = u;
                builder.successListener = new ReportResponseListener(this);
                builder.errorListener = new ErrorLogListener(this);
                BiddingRequestSender adService = (BiddingRequestSender) builder.build();
                adService.send();
            }
        }
    }

    @Override
    public void restoreExtras() {
        // Parses a JSON string nested in the ad's extra info, adds two sibling values to it and
        // copies five of its fields into adInfo.
        JSONObject info = null;
        try {
            // Any value that is not a JSONObject throws ClassCastException, which the catch
            // absorbs like a parse error.
            JSONObject obj = (JSONObject) getAdExtraInfo();
            if (obj != null && obj.has(StringDecoder.decode(""))) {
                info = new JSONObject(obj.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                info.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), null));
                info.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable th) {
            StringDecoder.decode("");
            // On failure the ad object's class name is recorded instead, but getAdObject returns
            // null here unless a subclass overrides it.
            if (this.getAdObject() != null) {
                this.adInfo.adClassName = this.getAdObject().getClass().getName();
            }
        } finally {
            // Runs whenever info was built, even if a later put threw. Keys absent from it set the
            // adInfo fields to null.
            if (info != null) {
                this.adInfo.firstInfo = info.optString(StringDecoder.decode(""), null);
                this.adInfo.secondInfo = info.optString(StringDecoder.decode(""), null);
                this.adInfo.thirdInfo = info.optString(StringDecoder.decode(""), null);
                this.adInfo.fourthInfo = info.optString(StringDecoder.decode(""), null);
                this.adInfo.fifthInfo = info.optString(StringDecoder.decode(""), null);
            }
        }
    }

    /**
     * Subclasses supply the SDK bidding token; requestBid reads it twice and treats an empty value
     * as failure 504.
     */
    public abstract String getToken();

    public Object getAdObject() {
        return null;
    }

    @Override
    public boolean isServerBidding() {
        return true;
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }
}
