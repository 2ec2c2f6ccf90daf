/*
 * Turns a Volley failure of the bind-phone request into an ApiError with code 500 and the Volley
 * message, and hands it to the error callback; the service argument is accepted but not kept.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BindPhoneErrorListener implements Response.ErrorListener {
    private final ErrorCallback errorCallback;

    public BindPhoneErrorListener(CommodityOrderService commodityOrderService, ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(new ApiError(500, error.getMessage()));
    }
}
