/*
 * Supplies a builder whose build() yields this class. request() copies the builder's context, url,
 * data, listeners and method, plus the context's Volley queue, into an ApiRequestSender builder
 * and sends the request signed.
 */
package unnamed;

import android.content.Context;

/** Sends a BaseNetRequest through the signed request sender. */
public final class NetRequest extends BaseNetRequest {

    public NetRequest(Builder builder) {
        super(builder);
    }

    public static BaseNetRequest.Builder requestBuilder(Context context) {
        // The anonymous subclass lets the shared builder type produce this subclass from build().
        return new BaseNetRequest.Builder(context) {
            @Override
            public BaseNetRequest build() {
                return new NetRequest(this);
            }
        };
    }

    @SuppressWarnings("unchecked")
    public void request() {
        ApiRequestSender.Builder b = new ApiRequestSender.Builder(builder.context);
        b.requestQueue = VolleyRequestManager.getRequestQueue(builder.context);
        b.url = builder.url;
        b.params = builder.requestData;
        b.successListener = builder.success;
        b.errorListener = builder.fail;
        b.method = builder.method;
        b.build().sendSignedRequest();
    }
}
