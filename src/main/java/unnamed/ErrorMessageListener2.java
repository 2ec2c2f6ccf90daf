package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorMessageListener2 implements Response.ErrorListener {
    public final StringResultCallback callback;

    @Override
    public final void onErrorResponse(VolleyError error) {
        callback.onError(error.getMessage());
    }

    public ErrorMessageListener2(StringResultCallback callback) {
        this.callback = callback;
    }
}
