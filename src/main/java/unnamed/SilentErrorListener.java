/*
 * Volley error listener bound to a BaseBidAdLoader. On error it checks the loader is non-null and
 * decodes one string, without reading the VolleyError or calling the loader.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class SilentErrorListener implements Response.ErrorListener {
    public final BaseBidAdLoader adLoader;

    public SilentErrorListener(BaseBidAdLoader baseBidAdLoader) {
        this.adLoader = baseBidAdLoader;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Objects.requireNonNull(this.adLoader);
        StringDecoder.decode("");
    }
}
