/*
 * Network request base for the bidding source, supplying a decoded base URL and a decoded tag
 * constant.
 */
package unnamed;

import android.content.Context;

public class KsBiddingSource extends NetworkRequestBase {


    public static final String TAG = StringDecoder.decode("");

    public KsBiddingSource(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

}
