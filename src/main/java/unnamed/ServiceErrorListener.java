/*
 * Volley error listener for the bidding reward adapter that checks the adapter reference is set
 * and does not pass the error on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class ServiceErrorListener implements Response.ErrorListener {
    public final KsBiddingRewardAdapter owner;

    public ServiceErrorListener(KsBiddingRewardAdapter ksBiddingRewardAdapter) {
        this.owner = ksBiddingRewardAdapter;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Throws NullPointerException when constructed with a null adapter.
        Objects.requireNonNull(this.owner);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
