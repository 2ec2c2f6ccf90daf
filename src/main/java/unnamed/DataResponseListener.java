/*
 * Volley success listener that casts each response to GDTS2SBiddingBean.Resp and passes it to the
 * stored StringResultCallback.
 */
package unnamed;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;

public final class DataResponseListener implements Response.Listener {

    public final StringResultCallback callback;

    @Override
    public final void onResponse(Object response) {
        StringResultCallback callback = this.callback;
        GDTS2SBiddingBean.Resp responseBean = (GDTS2SBiddingBean.Resp) response;
        // A response of any other type makes the cast above throw before the callback is reached,
        // while a null response is passed on to onSuccess as null.
        if (Constants.debugEnabled) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            String.valueOf(responseBean);
        }
        callback.onSuccess(responseBean);
    }

    public DataResponseListener(StringResultCallback callback) {
        this.callback = callback;
    }
}
