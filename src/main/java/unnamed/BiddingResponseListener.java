package unnamed;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.component.beans.pb.CSJS2SBiddingBean;

public final class BiddingResponseListener implements Response.Listener {
    public final StringResultCallback callback;

    public BiddingResponseListener(StringResultCallback stringResultCallback) {
        this.callback = stringResultCallback;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(final Object response) {
        // The cast assumes the request produces this protobuf type; any other payload throws
        // ClassCastException before the callback runs.
        CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp) response;
        // Debug-only calls whose results are discarded before the callback is reached.
        if (AppConfig.isDebug) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            String.valueOf(resp);
        }
        this.callback.onSuccess(resp);
    }
}
