/*
 * A Volley error listener that switches off the owning store's enabled flag when a request fails.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/* 加载错误监听器 */
public final class LoadErrorListener implements Response.ErrorListener {
    public final CounterStore owner;

    public LoadErrorListener(CounterStore owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // This runs for any error type and never sets the flag back on.
        this.owner.enabled.set(false);
    }
}
