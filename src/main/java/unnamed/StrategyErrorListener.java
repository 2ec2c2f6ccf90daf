package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The auto strategy request failed: lets the next one start. */
public final class StrategyErrorListener implements Response.ErrorListener {
    public final AdStrategyManager manager;

    public StrategyErrorListener(AdStrategyManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        manager.adStrategyLoading.set(false);
    }
}
