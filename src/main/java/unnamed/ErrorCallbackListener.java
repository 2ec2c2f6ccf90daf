/*
 * Converts a Volley failure of the order-status request into an ApiError through
 * ApiError.fromVolleyError and passes it to the error callback; the service argument is not
 * stored.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorCallbackListener implements Response.ErrorListener {
    private final ErrorCallback errorCallback;

    public ErrorCallbackListener(CommodityOrderService commodityOrderService, ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(ApiError.fromVolleyError(error));
    }
}
