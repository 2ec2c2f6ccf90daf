/*
 * A Volley response listener bound to a bidding adapter. On a response it casts the payload to
 * String and requires a non-null adapter, which throws NullPointerException otherwise, but uses
 * neither value further.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Objects;

public final class StringResponseListener3 implements Response.Listener {
    public final KsBiddingRewardAdapter adapter;

    @Override
    public final void onResponse(Object obj) {
        KsBiddingRewardAdapter adapter = this.adapter;
        String response = (String) obj;
        Objects.requireNonNull(adapter);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public StringResponseListener3(KsBiddingRewardAdapter adapter) {
        this.adapter = adapter;
    }
}
