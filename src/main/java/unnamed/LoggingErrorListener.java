/*
 * Volley error listener tied to a KsBiddingRewardAdapter. On error it checks the adapter is
 * non-null and decodes two strings, and it neither reads the VolleyError nor calls the adapter.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class LoggingErrorListener implements Response.ErrorListener {
    public final KsBiddingRewardAdapter adapter;

    public LoggingErrorListener(KsBiddingRewardAdapter ksBiddingRewardAdapter) {
        this.adapter = ksBiddingRewardAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Objects.requireNonNull(this.adapter);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
