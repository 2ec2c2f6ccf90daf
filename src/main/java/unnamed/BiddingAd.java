/*
 * Runs a server-to-server bidding round for an ad source, then reports the result through notice
 * URLs. The constructor fixes a bid type from the shared strategy manager. When the state is 5 and
 * the bid type is 1, requestBidding builds a bid request and sends it. It uses a protobuf message
 * or a JSON body depending on the manager's autoEnabled flag. Both outcomes go through one
 * callback into runnables on the task dispatcher. Prices become ecpm values, bid extras are copied
 * into bidExtras, and stored URLs have placeholders filled before being fired as win or loss
 * notices.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;
import com.xiang.yun.component.views.style.IInteractionAdRender;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;
import com.xiang.yun.major.adunit.gdtcore.GDTSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public abstract class BiddingAd extends BaseAdLoader {
    /**
     * Held weakly so this loader does not keep an Activity alive; getActivity rebuilds it whenever
     * it is unset or has been cleared.
     */
    public WeakReference<Activity> activityRef;
    /**
     * A value of 1 means this loader bids; isBidding, requestBidding, reportPrice and both notice
     * senders branch on it.
     */
    public final int bidType;
    /**
     * These three placeholders are substituted in notice URLs: indexPlaceholder receives a price,
     * stringPlaceholder the hashed winning source type, and countPlaceholder the reason code.
     */
    public static final String stringPlaceholder = StringDecoder.decode("");
    public static final String indexPlaceholder = StringDecoder.decode("");
    public static final String countPlaceholder = StringDecoder.decode("");

    public abstract void fetchAd();

    public abstract void showWithSource(String str, int i);

    public BiddingAd(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem adItem, AdEventListener2 listener, NativeAdViewHolder nativeAdViewHolder, String sessionId) {
        super(context, adSource, adItem, listener, nativeAdViewHolder, sessionId);
        AdStrategyManager manager = AdStrategyManager.Holder.INSTANCE;
        // The shared manager's bidType is filled lazily, so updateBidType runs only while it is
        // still null.
        if (manager.bidType == null) {
            manager.updateBidType();
        }
        Integer type = manager.bidType;
        // If the manager still holds null after updating, the loader defaults to bidding (1).
        this.bidType = type == null ? 1 : type.intValue();
        // Resolves and caches the activity at construction so later hasActivity checks can find
        // it.
        getActivity();
    }

    @Override
    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
        return new InteractionAdRenderWrapper(render);
    }

    @Override
    public INativeAdRender wrapNativeRender(INativeAdRender render) {
        return new NativeAdRenderWrapper(render);
    }

    /**
     * Reward listeners get the code and message wrapped in ErrorInfo2; other listeners get the
     * bare callback, and a null listener gets nothing.
     */
    public void notifyShowFailed(int errorCode, String msg) {
        if (this.listener != null) {
            if (this.listener instanceof AdRewardListener) {
                ((AdRewardListener) this.listener).onAdShowFailed(new ErrorInfo2(errorCode, msg));
            } else {
                this.listener.onAdShowFailed();
            }
        }
    }

    @Override
    public void requestBidding() {
        // Only state 5 runs a bid; any other state falls through to the end, which clears
        // requestId and ecpm and reports a timeout.
        if (this.state == 5) {
            // A non-bidding loader in state 5 is treated like any other state: it clears the bid
            // fields and reports a timeout.
            if (this.bidType != 1) {
                this.requestId = null;
                this.ecpm = null;
                notifyTimeout();
                return;
            }
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
            // Without a buyer id from the GDT SDK no request is sent; the error is reported and
            // the request is finished at once.
            if (TextUtils.isEmpty(buyerId)) {
                reportError(StringDecoder.decode(""));
                finishRequest();
                return;
            }
            NetworkRequestBase requestLoader = ApiClient.getInstance().requestQueue;
            String appId = ((GDTSource) this.adSource).getAppId();
            String adPosId = this.slotId;
            String sid = this.sessionId;
            // Both outcomes are handed to TaskDispatcher with flag true instead of being handled
            // on the response thread; errors always carry the label "510".
            final StringResultCallback callback = new StringResultCallback() {
                @Override
                public void onError(String msg) {
                    String label = String.valueOf(510);
                    TaskDispatcher.execute(new BiddingErrorRunnable(BiddingAd.this, label, msg), true);
                }

                @Override
                public void onSuccess(Object result) {
                    GDTS2SBiddingBean.Resp resp = (GDTS2SBiddingBean.Resp) result;
                    TaskDispatcher.execute(new BiddingSuccessRunnable(BiddingAd.this, resp), true);
                }
            };
            Objects.requireNonNull(requestLoader);
            Set<String> set = AdStrategyManager.pendingKeys;
            // With autoEnabled false the request goes out as a protobuf message and the method
            // returns; otherwise the JSON path below is used.
            if (!AdStrategyManager.Holder.INSTANCE.autoEnabled) {
                // Map the network type to a connection type code
                NetworkUtils.NetworkType netType = NetworkUtils.getNetworkType();
                // Connection type codes are ethernet 1, wifi 2, 2G 4, 3G 5 and 4G 6; any other
                // type stays 0, so WiFi gives 2. The JSON path uses the same table.
                int connType = 0;
                if (netType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                    connType = 1;
                } else if (netType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                    connType = 2;
                } else if (netType == NetworkUtils.NetworkType.NETWORK_2G) {
                    connType = 4;
                } else if (netType == NetworkUtils.NetworkType.NETWORK_3G) {
                    connType = 5;
                } else if (netType == NetworkUtils.NetworkType.NETWORK_4G) {
                    connType = 6;
                }
                // Each value is replaced by "" when null before being set, because generated
                // protobuf builder setters throw on null.
                String str3 = buyerId == null ? "" : buyerId;
                GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(str3).build();
                String str4 = appId == null ? "" : appId;
                String appPackageName = AppUtils.getAppPackageName();
                if (appPackageName == null) {
                    appPackageName = "";
                }
                String appName = AppUtils.getAppName();
                if (appName == null) {
                    appName = "";
                }
                GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(str4).setBundle(appPackageName).setName(appName).build();
                String str5 = adPosId == null ? "" : adPosId;
                // The video size uses the app screen height, while the device at the next step
                // reports the full screen height.
                GDTS2SBiddingBean.Video video = GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build();
                GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder().setBidfloorcur(StringDecoder.decode("")).setTagid(str5).setVideo(video).build();
                String ua = DeviceIds.userAgent;
                String ua2 = ua == null ? "" : ua;
                String ifa = DeviceIds.getImei(AppBootstrap2.getApp());
                if (ifa == null) {
                    ifa = "";
                }
                String str6 = Build.MANUFACTURER;
                String str7 = Build.MODEL;
                String str8 = Build.VERSION.RELEASE;
                if (str8 == null) {
                    str8 = "";
                }
                GDTS2SBiddingBean.Geo geo = GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode("")).build();
                String oaid = AppBootstrap2.userSession.oaid;
                String androidId = DeviceInfoHelper.getDeviceId(AppBootstrap2.getApp());
                GDTS2SBiddingBean.DeviceExt ext2 = GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(oaid == null ? "" : oaid).setAndroidId(androidId != null ? androidId : "").build();
                GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(ua2).setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(connType).setIfa(ifa).setMake(str6 == null ? "" : str6).setModel(str7 == null ? "" : str7).setOsv(str8).setOs(StringDecoder.decode("")).setDevicetype(StringDecoder.decode("")).setLanguage(StringDecoder.decode("")).setGeo(geo).setExt(ext2).build();
                Context context = requestLoader.appContext;
                GDTS2SBiddingBean.Resp defaultInstance = GDTS2SBiddingBean.Resp.getDefaultInstance();
                ProtoRequest.Builder p = ProtoRequest.create(context, defaultInstance);
                p.request = GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build();
                String orDefault = DeviceInfoHelper.getNetModeLabel();
                String key = StringDecoder.decode("");
                // The endpoint comes from generateTimestampedKey, applied to the current network
                // mode label and two decoded strings.
                p.url = DeviceInfoHelper.generateTimestampedKey(orDefault, key, StringDecoder.decode(""));
                p.method = 1;
                p.successListener = new DataResponseListener(callback);
                p.errorListener = new ErrorMessageListener3(callback);
                p.build().sendRequest();
                // Returning here keeps the JSON request below from also being sent.
                return;
            }
            // On the JSON path the request and impression ids are fresh values from
            // generateDeviceUuid. Fields here are set directly and may stay null, unlike on the
            // protobuf path.
            BidRequestBean bidRequestBean = new BidRequestBean();
            String tag = ReportHelper.defaultTag;
            bidRequestBean.id = DeviceInfoHelper.generateDeviceUuid();
            BidRequestBean.Imp imp2 = new BidRequestBean.Imp();
            imp2.id = DeviceInfoHelper.generateDeviceUuid();
            imp2.bidFloorCur = StringDecoder.decode("");
            BidRequestBean.Imp.Size size = new BidRequestBean.Imp.Size();
            size.height = ScreenUtils.getAppScreenHeight();
            size.width = ScreenUtils.getAppScreenWidth();
            imp2.size = size;
            imp2.tagId = adPosId;
            ArrayList<BidRequestBean.Imp> imps = new ArrayList<>();
            imps.add(imp2);
            bidRequestBean.imp = imps;
            BidRequestBean.App app2 = new BidRequestBean.App();
            app2.id = appId;
            app2.bundle = AppUtils.getAppPackageName();
            app2.name = AppUtils.getAppName();
            bidRequestBean.app = app2;
            BidRequestBean.Device device2 = new BidRequestBean.Device();
            device2.ua = DeviceIds.userAgent;
            device2.height = ScreenUtils.getScreenHeight();
            device2.width = ScreenUtils.getAppScreenWidth();
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                device2.connectionType = 1;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                device2.connectionType = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                device2.connectionType = 4;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                device2.connectionType = 5;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                device2.connectionType = 6;
            } else {
                device2.connectionType = 0;
            }
            device2.imei = DeviceIds.getImei(AppBootstrap2.getApp());
            // The ifa hash is derived from the same IMEI value just stored.
            device2.ifaHash = HashHelper.hash(device2.imei);
            device2.sessionId = sid;
            BidRequestBean.Device.Geo geo2 = new BidRequestBean.Device.Geo();
            geo2.country = StringDecoder.decode("");
            device2.geo = geo2;
            device2.make = Build.MANUFACTURER;
            device2.model = Build.MODEL;
            device2.os = StringDecoder.decode("");
            device2.osv = Build.VERSION.RELEASE;
            device2.language = StringDecoder.decode("");
            device2.deviceType = StringDecoder.decode("");
            BidRequestBean.Device.DeviceExt ext3 = new BidRequestBean.Device.DeviceExt();
            ext3.oaid = AppBootstrap2.userSession.oaid;
            ext3.androidId = DeviceInfoHelper.getDeviceId(AppBootstrap2.getApp());
            device2.ext = ext3;
            bidRequestBean.device = device2;
            BidRequestBean.User user = new BidRequestBean.User();
            user.buyerId = buyerId;
            bidRequestBean.user = user;
            String url = StringDecoder.decode("");
            try {
                // The bean is serialised with fastjson and reparsed into an org.json object, the
                // body type Volley's JsonObjectRequest takes.
                JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequestBean));
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                jsonObject.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Method 1 is Volley's POST. The success listener also gets the URL and the
                // request bean along with the shared callback.
                JsonObjectRequest request = new JsonObjectRequest(1, url, jsonObject, new BidResponseListener2(url, bidRequestBean, callback), new ErrorMessageListener3(callback));
                VolleyRequestManager.getRequestQueue(AppBootstrap2.getApp()).add(request);
                return;
            } catch (Exception e) {
                callback.onError(e.getMessage());
                return;
            }
        }
        this.requestId = null;
        this.ecpm = null;
        notifyTimeout();
    }

    @Override
    public void onAdLoaded(AdLoader adLoader) {
        super.onAdLoaded(adLoader);
        // A loader that is not bidding shows as soon as an ad is available, passing winPrice and
        // one of two source labels chosen by the loaded source's type.
        if (isAdAvailable() && !isBidding()) {
            String sourceType = adLoader.getSource().getSourceType().equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
            showWithSource(sourceType, this.winPrice);
        }
    }

    public void reportPrice(int priceCent, String priceDesc) {
        // In state 5 a bidding loader applies the ecpm kept from its bid response and ignores the
        // arguments. A non-bidding one converts cents, so 1250 gives 12.5, and -1 means no price.
        // In other states priceDesc is parsed as a double, and unparsable text is silently
        // ignored.
        if (this.state == 5) {
            if (this.bidType == 1) {
                if (this.ecpm != null) {
                    applyEcpm(this.ecpm);
                    return;
                }
                return;
            } else if (priceCent != -1) {
                applyEcpm(priceCent / 100.0d);
                return;
            } else {
                return;
            }
        }
        try {
            applyEcpm(Double.valueOf(priceDesc));
        } catch (Exception e) {
        }
    }

    public void applyExtras(Map<String, Object> map) {
        if (map != null) {
            // Only a String value under the key is copied into bidExtras.adUnitId; other types and
            // missing keys leave it unchanged.
            Object obj = map.get(StringDecoder.decode(""));
            if (obj instanceof String) {
                this.bidExtras.adUnitId = (String) obj;
            }
        }
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public void onLoadFinished(AdLoader adLoader) {
        super.onLoadFinished(adLoader);
        // Only a non-bidding loader fetches right after loading; bidding loaders wait for the
        // auction.
        if (isAdAvailable() && !isBidding()) {
            fetchAd();
        }
    }

    @Override
    public AdSourceType getSourceType4() {
        return AdSourceTypeResolver.resolveSourceType(this);
    }

    @Override
    public void reportLoss() {
        // Here adUnitId is used as the notice URL. Its price placeholder is replaced by
        // lowerPrice, or by "" when lowerPrice is 0. The field is overwritten, so a repeat call
        // finds no placeholder left.
        if (this.adUnitId != null && this.state == 5 && this.bidType == 1) {
            this.adUnitId = this.adUnitId.replace(indexPlaceholder, this.lowerPrice == 0 ? "" : String.valueOf(this.lowerPrice));
            BaseRequest.Builder sender = BiddingRequestSender.createBuilder(AppBootstrap2.getApp());
            sender.url = this.adUnitId;
            sender.successListener = new StringResponseListener2(this);
            sender.errorListener = new ReportLossErrorListener(this);
            ((BiddingRequestSender) sender.build()).sendRequest();
        }
    }

    @Override
    public void parseBidExtras() {
        JSONObject result = null;
        try {
            // Extras that are not a JSONObject throw ClassCastException, which the catch below
            // absorbs and leaves result null.
            JSONObject source = (JSONObject) getBidExtras();
            if (source != null) {
                result = new JSONObject();
                result.put(StringDecoder.decode(""), source.optString(StringDecoder.decode(""), null));
                result.put(StringDecoder.decode(""), source.optString(StringDecoder.decode(""), null));
                result.put(StringDecoder.decode(""), source.optString(StringDecoder.decode(""), null));
                // The nested extras are held as a JSON string and parsed separately. Malformed
                // text throws here after the first three fields are already in result.
                JSONObject sspExtras = new JSONObject(source.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                result.put(StringDecoder.decode(""), sspExtras.optString(StringDecoder.decode(""), null));
                result.put(StringDecoder.decode(""), sspExtras.optString(StringDecoder.decode(""), null));
            }
            // The debug branch only decodes and stringifies values and has no other effect.
            if (AppBootstrap2.isDebug()) {
                StringDecoder.decode("");
                if (result != null) {
                    result.toString();
                } else {
                    StringDecoder.decode("");
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            StringDecoder.decode("");
        } finally {
            // Whatever was collected before a failure is still applied
            if (result != null) {
                // Keys absent from result become null in bidExtras.
                this.bidExtras.bidPrice = result.optString(StringDecoder.decode(""), null);
                this.bidExtras.nurl = result.optString(StringDecoder.decode(""), null);
                this.bidExtras.creativeId = result.optString(StringDecoder.decode(""), null);
                this.bidExtras.currency = result.optString(StringDecoder.decode(""), null);
                this.bidExtras.advertiserDomain = result.optString(StringDecoder.decode(""), null);
            }
        }
    }

    @Override
    public boolean isBidding() {
        // Bidding is defined solely by bidType being 1.
        return this.bidType == 1;
    }

    @Override
    public void reportWin() {
        // The win notice reuses the notice sender with the hashed source type of the current
        // loader, winPrice and reason 1.
        sendLossNotice(HashHelper.hash(this.currentLoader.getSource().getSourceType()), this.winPrice, 1);
    }

    public void sendLossNotice(String winSourceType, int winPrice, int lossReason) {
        // A notice is sent only with a stored bid token, state 5 and a bidding loader.
        if (this.bidToken != null && this.state == 5 && this.bidType == 1) {
            String adUnitUrl = winPrice == 0 ? "" : String.valueOf(winPrice);
            // A winPrice of 800 becomes "800", while 0 becomes empty. The token field is
            // overwritten with the filled URL, so later calls find the placeholders already
            // replaced.
            this.bidToken = this.bidToken.replace(indexPlaceholder, adUnitUrl).replace(stringPlaceholder, winSourceType).replace(countPlaceholder, String.valueOf(lossReason));
            StringDecoder.decode("");
            StringDecoder.decode("");
            BaseRequest.Builder sender = BiddingRequestSender.createBuilder(AppBootstrap2.getApp());
            sender.url = this.bidToken;
            sender.successListener = new StringResponseListener(this);
            sender.errorListener = new ReportLossErrorListener(this);
            ((BiddingRequestSender) sender.build()).sendRequest();
        }
    }

    @Override
    public boolean hasActivity() {
        return getActivity() != null;
    }

    public Activity getActivity() {
        // The context's own activity is preferred over the top activity. Both can be null, in
        // which case the reference holds null and the next call tries again.
        if (this.activityRef == null || this.activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(this.context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            this.activityRef = new WeakReference<>(activity);
        }
        return this.activityRef.get();
    }
}
