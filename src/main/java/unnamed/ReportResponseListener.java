package unnamed;

import com.android.volley.Response;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The answer to a win or loss notice of a bidding loader: only logged. */
public final class ReportResponseListener implements Response.Listener<Object> {
    public final AdLoader loader;

    public ReportResponseListener(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response) {
        Logger3.debug(loader.tag, response);
    }
}
