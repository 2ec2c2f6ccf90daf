package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class VolleyResponseListener implements Response.Listener {
    public final ApiJsonRequest $$request;
    public final String $$requestTag;

    public VolleyResponseListener(ApiJsonRequest request, String requestTag) {
        this.$$request = request;
        this.$$requestTag = requestTag;
    }

    @Override
    public final void onResponse(Object o) {
        BaseRequest $$request = this.$$request;
        JSONObject response = (JSONObject) o;
        if (Constants.debugEnabled) {
            TextConcat.concatTen("", "",
                    "", "", "", "",
                    "", "", "", "");
            JSONObject params = $$request.params;
            if (params != null) {
                params.toString();
            }
            TextConcat.concatFour("", "", "", "");
            if (response != null) {
                response.toString();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        Response.Listener listener = $$request.successListener;
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
