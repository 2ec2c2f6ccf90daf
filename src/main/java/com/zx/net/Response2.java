/*
 * HTTP response holding a status code, message, headers, body and the request that produced it. It
 * is built through Builder, whose build rejects a missing request, a negative code or a null
 * message. close passes through to the body's stream.
 */
package com.zx.net;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;
import unnamed.StringUtils2;

public class Response2 implements Closeable {

    public final HttpRequest request;
    public final int code;

    public final String message;

    public final Map<String, List<String>> headers;
    public final ResponseBody2 body;

    public Response2(Builder builder) {
        this.request = builder.request;
        this.code = builder.code;

        this.message = builder.message;
        // The header map is copied, so later edits to the builder's map do not show here. The
        // value lists inside it are shared.
        this.headers = new HashMap(builder.headers);
        this.body = builder.body;
    }

    /**
     * Looks up the exact key, since HashMap matching is case-sensitive, and joins every value of
     * that header. Returns null when the header is absent.
     */
    public String headerValue(String name) {
        List<String> values = headers.get(name);
        if(values == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for(String value : values) {
            StringUtils2.appendDecodedSuffix(builder, value, "");
        }
        // drop the separator appended after the last value
        builder.delete(builder.length() - 2, builder.length());

        return builder.toString();
    }

    @Override
    public void close() {
        // Closing a response that has no body throws IllegalStateException instead of doing
        // nothing.
        if(body == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        body.close();
    }

    public static class Builder {

        public HttpRequest request;
        /**
         * -1 means the code was never set, and build rejects any negative code.
         */
        public int code = -1;

        public String message;

        public Map<String, List<String>> headers = new HashMap<>();
        public ResponseBody2 body;

        public Builder() {

        }

        /**
         * Copies a response for editing. The header map is copied but the body is shared, so
         * closing either response closes the same stream.
         */
        public Builder(Response2 response) {
            this.request = response.request;
            this.code = response.code;
            this.message = response.message;
            this.headers = new HashMap(response.headers);
            this.body = response.body;
        }

        public Response2 build() {
            if(request == null) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            if(code < 0) {
                throw new IllegalStateException(LogBuilder.create(StringDecoder.decode("")).append(code).toString());
            }
            if(message == null) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            return new Response2(this);
        }

    }

}
