/*
 * Abstract base for a reward-video adapter that takes part in server-side bidding through the
 * KsAdSDK. requestBid gets a bid request token from the SDK's load manager and posts it to a
 * bidding endpoint, as JSON through Volley or as a protobuf request, depending on a strategy flag.
 * A winning response is rewritten, kept in bidResponse and passed to startBidding. buildScene
 * attaches bidResponse to the KsScene, so the scene built after a successful bid carries it.
 * reportWin and reportLoss later fill price values into notice URL templates and send them as
 * fire-and-forget requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.component.beans.pb.KuaiShouS2SBiddingBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

// 快手激励视频竞价
public abstract class KsBiddingRewardAdapter extends BaseAdLoader {

    /**
     * Text form of the rewritten bid response, written by requestBid's success callback and read
     * by buildScene; null or empty means no response is attached.
     */
    public String bidResponse;

    public KsBiddingRewardAdapter(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 loadCallback, NativeAdViewHolder nativeAdViewHolder, String str) {
        super(context, adSource, positionConfigItem, loadCallback, nativeAdViewHolder, str);
    }

    /**
     * Always true, so the base loader routes this adapter through the bidding flow.
     */
    @Override
    public boolean supportsBidding() {
        return true;
    }

    /**
     * Sends a loss notice only when adUnitId is set; adUnitId itself is the URL template here.
     */
    @Override
    public void reportLoss() {
        if (adUnitId != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            getCurrentPrice();
            // One decoded string is replaced with the current price and another with lowerPrice;
            // template text without those strings goes out unchanged.
            String lossUrl = adUnitId.replace(StringDecoder.decode(""), String.valueOf(getCurrentPrice()))
                    .replace(StringDecoder.decode(""), String.valueOf(lowerPrice));
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The result of the request is only handed to the two listeners; nothing here waits on
            // it or retries.
            BaseRequest.Builder builder = BiddingRequestSender.newBuilder(AppBootstrap2.getApp());
            builder.url = lossUrl;
            builder.successListener = new ReportResponseListener(this);
            builder.errorListener = new ServiceErrorListener(this);
            ((BiddingRequestSender) builder.build()).send();
        }
    }

    /**
     * Sends a win notice built from the bidToken field as its URL template; nothing is sent while
     * that field is null.
     */
    @Override
    public void reportWin() {
        if (bidToken != null) {
            AdLoader loader = topLoader;
            // With no top loader the source name is empty, so it cannot match the first decoded
            // name and the flag becomes 2.
            String srcName = loader != null ? loader.getAdSource().getSourceType() : "";
            // The flag stays 1 only when the top loader's source type equals the first decoded
            // name; otherwise it is 2 and a source label is chosen below.
            int i = 1;
            if (!srcName.equals(StringDecoder.decode(""))) {
                i = 2;
            }
            String win_source = StringDecoder.decode("");
            if (i == 2) {
                // 按 hashCode 分派，等同于对广告源类型做 switch
                int sourceIndex = -1;
                // The hashCode check only narrows the candidates, and equals still decides; a name
                // matching no candidate leaves sourceIndex at -1.
                int hashCode = srcName.hashCode();
                if (hashCode == 67034) {
                    if (srcName.equals(StringDecoder.decode(""))) {
                        sourceIndex = 0;
                    }
                } else if (hashCode == 70423) {
                    if (srcName.equals(StringDecoder.decode(""))) {
                        sourceIndex = 1;
                    }
                } else if (hashCode == 93498907 && srcName.equals(StringDecoder.decode(""))) {
                    sourceIndex = 2;
                }
                // Index 0 takes the last decoded label, 1 the third, 2 the second, and -1 or any
                // other value the first; for example, an unknown source gives -1 and so the first
                // label.
                win_source = sourceIndex != 0
                        ? sourceIndex != 1 ? sourceIndex != 2 ? StringDecoder.decode("") : StringDecoder.decode("")
                        : StringDecoder.decode("") : StringDecoder.decode("");
            }
            // Fills winPrice, the 1-or-2 flag and the chosen source label into the template, in
            // that order.
            String winUrl = bidToken.replace(StringDecoder.decode(""), String.valueOf(winPrice))
                    .replace(StringDecoder.decode(""), String.valueOf(i))
                    .replace(StringDecoder.decode(""), win_source);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            BaseRequest.Builder builder = BiddingRequestSender.newBuilder(AppBootstrap2.getApp());
            builder.url = winUrl;
            builder.successListener = new StringResponseListener3(this);
            builder.errorListener = new LoggingErrorListener(this);
            ((BiddingRequestSender) builder.build()).send();
        }
    }

    /**
     * Runs the action only while the SDK's load manager exists; otherwise it marks the load failed
     * and reports a failure message instead.
     */
    public void whenSdkReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            markFailed();
            notifyLoadFailed(StringDecoder.decode(""));
        } else {
            runnable.run();
        }
    }

    /**
     * Builds a scene for positionId and adds two reward callback extras, user data and custom
     * data, under decoded keys.
     */
    public KsScene.Builder buildScene() {
        // positionId must be a decimal long; any other text throws NumberFormatException out of
        // this method.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(""), getExtraUserData());
        hashMap.put(StringDecoder.decode(""), getExtraCustomData());
        builder.rewardCallbackExtraData(hashMap);
        // The bid response is set only after a successful bid has filled bidResponse, which lets
        // the SDK load that exact bid.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    /**
     * Copies the value stored under one decoded key into adDetail.extraValue as text; a null map
     * or a missing value leaves extraValue as it was.
     */
    public void applyExtras(Map<String, Object> extras) {
        if (extras != null) {
            Object openScore = extras.get(StringDecoder.decode(""));
            if (openScore != null) {
                adDetail.extraValue = openScore.toString();
            }
        }
    }

    /**
     * Starts one bid round, or reports a timeout when shouldRequestBid refuses; every failure is
     * posted as a DelayedWriteTask carrying a code and a message.
     */
    @Override
    public void requestBid() {
        if (shouldRequestBid()) {
            // This local shadows the bidToken field that reportWin reads, so the token obtained
            // here is not stored in that field.
            String bidToken = (KsAdSDK.getLoadManager() == null) ? null : KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
            if (TextUtils.isEmpty(bidToken)) {
                // Code 504 means no token could be obtained, either because the load manager is
                // null or because it returned an empty token; no network request is made.
                TaskDispatcher.post(new DelayedWriteTask(this, String.valueOf(504), StringDecoder.decode("")), true);
                return;
            }
            NetworkRequestBase biddingSource = ApiClient.getInstance().requestQueue;
            // Shared by both transports, so JSON and protobuf replies end in the same success and
            // failure handling.
            StringResultCallback callback = new StringResultCallback() {
                @Override
                public void onError(String msg) {
                    // Code 510 marks a transport or listener error and carries its message.
                    TaskDispatcher.post(new DelayedWriteTask(KsBiddingRewardAdapter.this, String.valueOf(510), msg), true);
                }

                @Override
                public void onSuccess(Object data) {
                    // The data is cast to the protobuf Resp, so the listeners must always deliver
                    // that type.
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = ((KuaiShouS2SBiddingBean.Resp) data).getKsOriginResponse();
                    String code = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    // Only a result of 1 with at least one bid counts as a win candidate, and only
                    // the first bid is used.
                    if (ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids0 = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBids0.getBidEcpm()))) {
                            String winNoticeUrl = adBids0.getWinNoticeUrl();
                            long ecpmFen = adBids0.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // Fills the ecpm value into the win notice URL, replacing a
                                // decoded string, before the URL is stored back into the response.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(ecpmFen));
                            }
                            try {
                                // Rebuilds the response with bid 0's bidEcpm set to ecpm and its
                                // winNoticeUrl set to the filled-in URL; the other fields are
                                // copied unchanged.
                                KuaiShouS2SBiddingBean.KsOriginResponse newResponse = ksOriginResponse.toBuilder()
                                        .setAdBids(0, ksOriginResponse.getAdBids(0)
                                            .toBuilder()
                                            .setBidEcpm(ecpmFen)
                                            .setWinNoticeUrl(winNoticeUrl)
                                            .build())
                                        .build();
                                // String.valueOf on a protobuf message gives its text format, and
                                // that text is what buildScene later hands to the SDK.
                                bidResponse = String.valueOf(newResponse);
                                // The price is divided by 100 for startBidding, so an ecpm of 1234
                                // is passed as 12.34.
                                Double ecpmYuan = adBids0.getEcpm() / 100.0;
                                startBidding(bidResponse, ecpmYuan, winNoticeUrl, adBids0.getLossNoticeUrl());
                                return;
                            } catch (Exception e) {
                                // A failure while rebuilding falls through with code 512 and a
                                // decoded message.
                                code = String.valueOf(512);
                                errorMsg = StringDecoder.decode("");
                            }
                        }
                    }
                    // An empty code becomes 512 and an empty message becomes a decoded default;
                    // otherwise the server's own result and message are posted, for example result
                    // 0 with its error text.
                    String resultCode = TextUtils.isEmpty(code) ? String.valueOf(512) : code;
                    String resultMsg = TextUtils.isEmpty(errorMsg) ? StringDecoder.decode("") : errorMsg;
                    TaskDispatcher.post(new DelayedWriteTask(KsBiddingRewardAdapter.this, resultCode, resultMsg), true);
                }
            };
            Set<String> registeredKeys = AdStrategyManager.pendingKeys;
            // This flag picks the transport: JSON over Volley when true, protobuf through
            // ProtoRequest when false.
            boolean useJsonBidding = AdStrategyManager.InstanceHolder.INSTANCE.useJsonBidding;
            String accountId = "";
            // accountId stays empty when no account is stored, and the request is still sent.
            if (useJsonBidding) {
                AccountInfo accountInfo = AccountStore.getAccount();
                if (accountInfo != null) {
                    accountId = accountInfo.accountId;
                }
                String url = StringDecoder.decode("");
                try {
                    // The body holds accountId, requestId, the token, and an impressions array
                    // with exactly one entry.
                    JSONObject body = new JSONObject();
                    body.put(StringDecoder.decode(""), accountId);
                    body.put(StringDecoder.decode(""), requestId);
                    body.put(StringDecoder.decode(""), bidToken);
                    JSONArray impressions = new JSONArray();
                    JSONObject impression = new JSONObject();
                    impression.put(StringDecoder.decode(""), positionId);
                    // Each request asks for a single impression for positionId, given as the
                    // constant 1.
                    impression.put(StringDecoder.decode(""), 1);
                    impressions.put(0, impression);
                    body.put(StringDecoder.decode(""), impressions);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    body.toString();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Volley method 1 is POST; KsBiddingResponseListener receives requestId along
                    // with the callback.
                    VolleyRequestManager.getRequestQueue(AppBootstrap2.getApp())
                            .add(new JsonObjectRequest(1, url, body, new KsBiddingResponseListener(requestId, callback), new ErrorMessageListener3(callback)));
                } catch (Exception e) {
                    // A JSONException from building the body, or any other exception here, goes to
                    // onError and is reported as code 510.
                    callback.onError(e.getMessage());
                }
            } else {
                // The protobuf branch sends only the token, or an empty string for a null token,
                // and the position id as a long.
                ProtoRequest.Builder builder = ProtoRequest.newBuilder(biddingSource.appContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance());
                builder.requestData = KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(bidToken == null ? "" : bidToken)
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(positionId))
                        .build()).build();
                // The endpoint comes from the network mode label combined with two decoded
                // strings.
                builder.url = DeviceInfoHelper.generateTimestampedKey(DeviceInfoHelper.getNetModeLabel(), StringDecoder.decode(""),
                        StringDecoder.decode(""));
                // Method 1 is passed the same way as in the Volley branch above.
                builder.method = 1;
                builder.successListener = new BidResponseListener(callback);
                builder.errorListener = new ErrorMessageListener3(callback);
                builder.build().send();
            }
        } else {
            // Reached only when shouldRequestBid is false; no token is requested and no network
            // call is made.
            notifyTimeout();
        }
    }

    /**
     * Copies app and description fields from the loaded AdInfo into adDetail and returns quietly
     * if the ad data is missing or is not an AdInfo.
     */
    @Override
    public void fillAppInfo() {
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) getAdData();
            if (adInfo == null) {
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            StringDecoder.decode("");
            return;
        }
        if (adInfo.adBaseInfo != null) {
            // When appName is empty, productName is used as the name and corporationName and
            // packageName are left as they were.
            if (TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                adDetail.appName = adInfo.adBaseInfo.productName;
            } else {
                adDetail.appName = adInfo.adBaseInfo.appName;
                adDetail.corporationName = adInfo.adBaseInfo.corporationName;
                adDetail.packageName = adInfo.adBaseInfo.appPackageName;
            }
            // The description is copied whenever adBaseInfo exists, whichever name branch ran.
            adDetail.description = adInfo.adBaseInfo.adDescription;
        }
    }
}
