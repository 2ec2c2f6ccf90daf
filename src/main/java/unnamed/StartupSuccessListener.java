/*
 * A Volley success listener for the preload reply: it turns the JSON into a PreLoadBean and picks
 * the success or error callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.major.adcore.ad.data.PreLoadBean;

import org.json.JSONObject;

/** Hands the preload answer, read as a PreLoadBean, to its callback. */
public final class StartupSuccessListener implements Response.Listener<JSONObject> {
    public final StringResultCallback callback;

    public StartupSuccessListener(StringResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The org.json object is turned into text with String.valueOf, then fastjson parses that
        // text into the bean.
        PreLoadBean bean = JSON.parseObject(String.valueOf(response), PreLoadBean.class);
        if (bean == null) {
            // When no bean results, the error callback runs with no error object.
            callback.onError(null);
        } else {
            callback.onSuccess(bean);
        }
    }
}
