/*
 * A Volley listener bound to a BiddingAd. It casts the response to String, so a non-String
 * response throws a ClassCastException, and it requires a non-null owner.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Objects;

public final class StringResponseListener implements Response.Listener {
    public final BiddingAd owner;

    public StringResponseListener(BiddingAd owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        BiddingAd owner = this.owner;
        String body = (String) response;
        Objects.requireNonNull(owner);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
