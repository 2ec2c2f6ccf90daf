/*
 * Converts a JSON bidding reply received through Volley into a protobuf bidding response and
 * passes it to a string-result callback. Top-level fields are copied into a KsOriginResponse
 * builder, and each object in the bids array becomes an AdBids entry. The result is wrapped in a
 * Resp whose request id is the llsid value as text. Any exception during conversion is reported
 * through onError with its message instead.
 */
package unnamed;

import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KsBiddingResponseListener implements Response.Listener<JSONObject> {
    public final String requestId;
    public final StringResultCallback callback;

    public KsBiddingResponseListener(String requestId, StringResultCallback callback) {
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        StringResultCallback callback = this.callback;
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        response.toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        try {
            // Missing numeric fields default to -1 and missing strings to "", so a sparse reply
            // still builds a response rather than throwing.
            long result = response.optLong(StringDecoder.decode(""), -1L);
            String errorMsg = response.optString(StringDecoder.decode(""), "");
            long llsid = response.optLong(StringDecoder.decode(""), -1L);
            KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                    .setResult(result).setErrorMsg(errorMsg).setLlsid(llsid)
                    .setEgid(response.optString(StringDecoder.decode(""), ""))
                    .setCookie(response.optString(StringDecoder.decode(""), ""))
                    .setImpAdInfo(response.optString(StringDecoder.decode(""), ""))
                    .setExtra(response.optString(StringDecoder.decode(""), ""));
            JSONArray adBids = response.optJSONArray(StringDecoder.decode(""));
            // A null or empty bids array adds no AdBids, and the response is still delivered.
            if (adBids != null && adBids.length() > 0) {
                for (int i = 0; i < adBids.length(); i++) {
                    JSONObject adBid = adBids.optJSONObject(i);
                    // Array entries that are not objects are skipped, so the bid count can be
                    // lower than the array length.
                    if (adBid != null) {
                        // A missing creative id becomes -1, while missing ecpm and bid ecpm become
                        // 0.
                        builder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                .setCreativeId(adBid.optLong(StringDecoder.decode(""), -1L))
                                .setEcpm(adBid.optLong(StringDecoder.decode(""), 0L))
                                .setBidEcpm(adBid.optLong(StringDecoder.decode(""), 0L))
                                .setWinNoticeUrl(adBid.optString(StringDecoder.decode(""), ""))
                                .setLossNoticeUrl(adBid.optString(StringDecoder.decode(""), "")).build());
                    }
                }
            }
            // The request id comes from llsid, so a reply without llsid yields the id "-1".
            callback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + llsid)
                    .setKsOriginResponse(builder.build()).build());
        } catch (Exception e) {
            // getMessage() can be null, so the callback may receive null.
            callback.onError(e.getMessage());
        }
    }
}
