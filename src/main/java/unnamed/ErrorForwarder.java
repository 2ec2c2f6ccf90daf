/*
 * Volley error listener for a wrapped request. In debug builds it builds diagnostic strings from
 * the request's parameters and the error message. It then passes the error to the error listener
 * stored on the wrapped request, if one is set.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Forwards a request error to the request's own error listener.
 */
public final class ErrorForwarder implements Response.ErrorListener {
    public final ServerJsonRequest requestHolder;
    public final String tag;

    public ErrorForwarder(
            ServerJsonRequest requestHolder,
            String tag) {
        this.requestHolder = requestHolder;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        BaseRequest requestHolderOuter = requestHolder;

        // The debug block only builds strings and does not affect whether the error is forwarded.
        if (DebugConfig.isDebug) {
            StringUtils2.concatTen("", "",
                    "", "", "", "",
                    "", "", "", "");
            JSONObject params = requestHolderOuter.params;
            if (params != null) {
                params.toString();
            }
            StringUtils2.concatFour("", "", "", "");
            if (volleyError != null) {
                volleyError.getMessage();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // The listener is read from the request when the error arrives, so a listener set after
        // construction is still used; a null listener ends handling here.
        Response.ErrorListener errorListener = requestHolderOuter.errorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
    }
}
