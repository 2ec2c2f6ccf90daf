package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final ErrorCallback callback;

    @Override
    public final void onErrorResponse(VolleyError it) {
        callback.onError(ErrorResult.fromVolleyError(it));
    }

    public ErrorResponseListener(ErrorCallback callback) {
        this.callback = callback;
    }
}
