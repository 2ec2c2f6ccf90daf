package unnamed;

import com.android.volley.Response;

/** Hands the answer of a bid request to its callback. */
public final class BidResponseListener implements Response.Listener<Object> {
    public final StringResultCallback callback;

    public BidResponseListener(StringResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        callback.onSuccess(response);
    }
}
