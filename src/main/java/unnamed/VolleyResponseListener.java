/*
 * Volley success callback for one ServerJsonRequest: it casts the response to a JSONObject and
 * forwards it to the request's successListener. Extra string work is done first only while
 * Constants.debugEnabled is set.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class VolleyResponseListener implements Response.Listener {
    public final ServerJsonRequest $$request;
    public final String $$requestTag;

    public VolleyResponseListener(ServerJsonRequest request, String requestTag) {
        this.$$request = request;
        this.$$requestTag = requestTag;
    }

    @Override
    public final void onResponse(Object o) {
        BaseRequest $$request = this.$$request;
        // The cast throws ClassCastException if Volley passes anything other than a JSONObject; a
        // null response passes through unchanged.
        JSONObject response = (JSONObject) o;
        if (Constants.debugEnabled) {
            StringUtils2.concatTen("", "",
                    "", "", "", "",
                    "", "", "", "");
            JSONObject params = $$request.params;
            if (params != null) {
                params.toString();
            }
            StringUtils2.concatFour("", "", "", "");
            if (response != null) {
                response.toString();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // With no listener set, the response is dropped without error; requestTag is never read in
        // this class.
        Response.Listener listener = $$request.successListener;
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
