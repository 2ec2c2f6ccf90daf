package unnamed;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;

public final class DataResponseListener implements Response.Listener {

    public final BiddingResponseCallback callback;

    @Override
    public final void onResponse(Object response) {
        BiddingResponseCallback callback = this.callback;
        GDTS2SBiddingBean.Resp responseBean = (GDTS2SBiddingBean.Resp) response;
        if (BuildConfig.debugEnabled) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            String.valueOf(responseBean);
        }
        callback.onSuccess(responseBean);
    }

    public DataResponseListener(BiddingResponseCallback callback) {
        this.callback = callback;
    }
}
