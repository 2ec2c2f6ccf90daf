/*
 * A process-wide singleton that posts strategy-config requests to the ad server through
 * ProtoRequest. submit packs a BiddingRequest into a map body, sends it to the position-config
 * path, and passes the response or error to a PositionConfigSaver made for that request.
 * fetchHighEcpmConfig calls the high-ecpm-config path and passes the result to the caller's
 * callback. Both build their URL from the ad.server.url system property.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.component.beans.pb.AdConfigProto;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/** Asks the ad server for strategy configs: a position's config for a bidding session, and the high-ecpm pool config. */
public class BiddingManager {
    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile BiddingManager instance;
    public final Context context;

    private BiddingManager(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity, and
        // falls back to the given context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first caller's context is kept; contexts passed in later calls are ignored.
     */
    public static BiddingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BiddingManager.class) {
                if (instance == null) instance = new BiddingManager(context);
            }
        }
        return instance;
    }

    /** Sends the request; the answer reaches the request's listener through PositionConfigSaver. */
    public void submit(BiddingRequest request) {
        PositionConfigSaver saver = new PositionConfigSaver(this, request);
        Map<String, Object> body = new HashMap<>();
        body.put("sceneId", request.sceneId);
        body.put("positionCode", request.positionCode);
        body.put("adPosId", request.adPosition);
        body.put("lowestEcpm", request.lowestEcpm);
        body.put("requestStgType", request.requestStgType);
        body.put("requestType", request.requestType);
        body.put("predictEcpm", request.predictEcpmMap);
        ProtoRequest.Builder builder = ProtoRequest.create(context, AdConfigProto.AdConfigResp.getDefaultInstance());
        builder.requestBody = body;
        // When the property is unset, the URL is the bare path "/ad/position-config" with no host.
        builder.url = System.getProperty("ad.server.url", "") + "/ad/position-config";
        builder.responseListener = new AdConfigResponseListener(response -> saver.saveConfig((PositionConfigBean) response));
        // Any error is reported as code -1 with the error's message; String.valueOf turns a null
        // message into the text "null".
        builder.errorListener = error -> saver.onFailure(-1, String.valueOf(error.getMessage()));
        builder.build().send();
    }

    public void fetchHighEcpmConfig(ResultCallback2<HighEcpmPositionConfigBean> callback) {
        ProtoRequest.Builder builder = ProtoRequest.create(context, new HighEcpmPositionConfigBean());
        builder.url = System.getProperty("ad.server.url", "") + "/ad/high-ecpm-config";
        builder.responseListener = response -> callback.onSuccess((HighEcpmPositionConfigBean) response);
        builder.errorListener = error -> callback.onError(String.valueOf(error.getMessage()));
        builder.build().send();
    }
}
