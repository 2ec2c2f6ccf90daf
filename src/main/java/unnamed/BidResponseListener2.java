package unnamed;

import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;
import org.json.JSONObject;

/** The answer to a GDT JSON bid request, handed to the callback as a bid response. */
public final class BidResponseListener2 implements Response.Listener<JSONObject> {
    public final String url;
    public final BidRequestBean request;
    public final StringResultCallback callback;

    public BidResponseListener2(String url, BidRequestBean request, StringResultCallback callback) {
        this.url = url;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(GDTS2SBiddingBean.Resp.newBuilder().build());
    }
}
