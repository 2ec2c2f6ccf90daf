package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;

/** Hands the ad config answer of the server to a listener of the app's config bean. */
public final class ResponseListenerAdapter implements Response.Listener<Object> {
    public final Response.Listener<AdConfig2> listener;

    public ResponseListenerAdapter(Response.Listener<AdConfig2> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        listener.onResponse(response == null ? null : JSON.parseObject(JSON.toJSONString(response), AdConfig2.class));
    }
}
