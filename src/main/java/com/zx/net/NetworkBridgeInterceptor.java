/*
 * Turns the caller's request into the network request. It opens an HttpURLConnection for the URL
 * and fills in headers derived from the body and URL when the caller gave none. It then passes the
 * new request and connection to the next step and rebuilds the response around the caller's
 * original request. If it asked for compression itself and the server answered with the matching
 * encoding, the body is swapped for one that decodes gzip.
 */
package com.zx.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import unnamed.StringDecoder;

public class NetworkBridgeInterceptor implements Interceptor {

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        InterceptorChain realChain = (InterceptorChain) chain;
        HttpRequest userRequest = realChain.request;

        // Headers are added to a copy, so userRequest stays unchanged and is the request attached
        // to the response.
        HttpRequest.Builder builder = new HttpRequest.Builder(userRequest);

        // openConnection only creates the connection object. Writing or reading in the next step
        // is what connects.
        HttpURLConnection connection = (HttpURLConnection) userRequest.url.openConnection();

        ContentBody body = userRequest.body;

        if(body != null) {
            BufferedBody bufferedBody = (BufferedBody) body;
            MediaType contentType = bufferedBody.contentType;
            if(contentType != null) {
                String value = contentType.value;
                builder.headers.put(StringDecoder.decode(""), value);
            }

            // A known length, anything but -1, is sent as a length header and the other header is
            // removed. For -1 the reverse pair is set, so only one of the two ever remains.
            long knownLength = bufferedBody.length;
            if(knownLength != -1) {
                String value = Long.toString(knownLength);
                builder.headers.put(StringDecoder.decode(""), value);
                builder.headers.remove(StringDecoder.decode(""));
            }else {
                builder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
                builder.headers.remove(StringDecoder.decode(""));
            }
        }

        // Each default below is added only when the caller's own headers lack it, so caller values
        // win. The host value is taken from the URL.
        if(userRequest.headers.get(StringDecoder.decode("")) == null) {
            String host = userRequest.url.getHost();
            builder.headers.put(StringDecoder.decode(""), host);
        }

        if(userRequest.headers.get(StringDecoder.decode("")) == null) {
            builder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // compression is only requested when the caller set no encoding or range of its own
        boolean isTransparentGzip = false;
        // Both checks read the original request, not the builder, so headers added above do not
        // count.
        if(userRequest.headers.get(StringDecoder.decode("")) == null
                && userRequest.headers.get(StringDecoder.decode("")) == null) {
            isTransparentGzip = true;
            builder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        Response2 response = realChain.proceed(new HttpRequest(builder), connection);

        Response2.Builder builder1 = new Response2.Builder(response);
        builder1.request = userRequest;

        // Decompression is attempted only when this interceptor added the request header itself. A
        // caller who set that header explicitly gets the raw body.
        if(isTransparentGzip) {
            String contentEncoding = response.headerValue(StringDecoder.decode(""));
            if(StringDecoder.decode("").equalsIgnoreCase(contentEncoding)) {
                ResponseBody2 responseBody = response.body;
                if(responseBody != null) {
                    // The decompressed size is unknown, so the length is -1, which makes
                    // ResponseBody2.bytes skip its length check. The two headers describing the
                    // compressed body are removed from the response.
                    builder1.body = ResponseBody2.create(responseBody.contentType(), -1L,
                            new GZIPInputStream(response.body.source()));
                    builder1.headers.remove(StringDecoder.decode(""));
                    builder1.headers.remove(StringDecoder.decode(""));
                }
            }
        }

        return builder1.build();
    }

}
