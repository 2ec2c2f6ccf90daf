/*
 * Sends API calls through one Volley request queue created per instance. request maps the api code
 * to an HTTP method, copies the extras into a JSON body wrapped in an outer object, and queues a
 * HeaderJsonRequest. The outcome is reported to the given channel, success through
 * ChannelResponseListener and failure through notifyFailure.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.telravik.tool.network.response.IResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  使用 Volley 来发请求
 */
public class VolleyNetworkRequester extends ResponseTypeResolver {

  public final RequestQueue requestQueue;

  public VolleyNetworkRequester(Application application) {
    requestQueue = Volley.newRequestQueue(application);
  }

  @Override
  public <T> Requester request(ApiRequest2 api, IResponse<T> channel) {
    // For the method chosen below, codes 1 to 4 give GET, POST, PUT and DELETE; any other code,
    // such as 0 or 5, falls back to TRACE.
    RequestQueue queue = requestQueue;
    // 根据 api 里的 code 确定请求方法
    int method = api.code == 1 ?
        Request.Method.GET :
        api.code == 2 ?
            Request.Method.POST :
            api.code == 3 ? Request.Method.PUT :
                api.code == 4 ?
                    Request.Method.DELETE :
                    Request.Method.TRACE;
    String url = api.url;
    HashMap<String, Object> params = api.extras;
    JSONObject payload = new JSONObject();
    // Null extras give an empty body; a value that JSONObject refuses, such as a non-finite
    // double, is skipped while the rest are still copied.
    if(params != null) {
      for(String k: params.keySet()) {
        try {
          payload.put(k, params.get(k));
        } catch(JSONException exc) {
          exc.printStackTrace();
        }
      }
    }
    JSONObject payloadWithHeader = new JSONObject();
    try {
      payloadWithHeader.put(StringDecoder.decode(""), payload);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Both listeners report to the same channel, so it receives exactly the outcome of this
    // request.
    ChannelResponseListener<T> succListener = new ChannelResponseListener<>(this, channel);
    Response.ErrorListener errListener = error -> notifyFailure(channel, error);
    queue.add(new HeaderJsonRequest(
        method, url, payloadWithHeader, null,null,
        succListener, errListener
    ));
    // Returns this requester itself rather than a per-request handle; the queue answers
    // asynchronously.
    return this;
  }

  /**
   * 通知请求失败
   * @param channel 消息通道
   * @param error 错误信息
   */
  public final <T> void notifyFailure(IResponse<T> channel, VolleyError error) {
    // A null channel drops the failure; otherwise the error is split into a code and message pair
    // and handed to onFailure.
    if(channel != null) {
      Pair ce = CommonUtils.getErrorCodeAndMessage(error);
      channel.onFailure((String) ce.first, (String) ce.second);
    }

  }

}
