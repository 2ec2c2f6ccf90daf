package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A win or loss notice of a GDT loader that failed: only logged. */
public final class ReportLossErrorListener implements Response.ErrorListener {
    public final BiddingAd owner;

    public ReportLossErrorListener(BiddingAd owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger3.debug(owner.tag, error);
    }
}
