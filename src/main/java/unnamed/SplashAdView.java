/*
 * Network request subclass whose base URL is a decoded string; its constructor passes the context
 * to the parent.
 */
package unnamed;

import android.content.Context;

public class SplashAdView extends NetworkRequestBase {

    public SplashAdView(Context context) {
        super(context);

        String decode = StringDecoder.decode("");
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }
}
