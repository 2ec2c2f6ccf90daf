package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed upload puts its events back among the unsent ones. */
public final class FallbackListener implements Response.ErrorListener {
    public final StatConfigImpl owner;

    public FallbackListener(StatConfigImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StatFlushHandler flushHandler = owner.holder.dispatcher;
        flushHandler.handler.sendMessage(flushHandler.handler.obtainMessage(101));
    }
}
