/*
 * Volley string-response listener that holds the BiddingAd it was made for; each response runs one
 * StringDecoder.decode call.
 */
package unnamed;

import com.android.volley.Response;

public final class StringResponseListener2 implements Response.Listener<String> {
    public final BiddingAd owner;

    public StringResponseListener2(BiddingAd biddingAd) {
        this.owner = biddingAd;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String str) {
        StringDecoder.decode("");
    }
}
