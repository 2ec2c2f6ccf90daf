/*
 * A request whose URL, method, headers, body, content type and tag are set once from a Builder.
 * The constructor rejects a request with no URL. A Builder can also start from an existing
 * request, so a copy can be edited and rebuilt while the original stays unchanged.
 */
package com.zx.net;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    public final URL url;
    public final String method;
    public final Map<String, String> headers;
    public final ContentBody body;
    public final String contentType;
    public final String tag;

    /**
     * Headers are copied into a new map, so later edits to the builder's map do not reach this
     * request; the body object itself is shared.
     */
    public HttpRequest(Builder builder) {
        if (builder.url == null) throw new IllegalStateException("url == null");
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new HashMap<>(builder.headers);
        this.body = builder.body;
        this.contentType = builder.contentType;
        this.tag = builder.tag;
    }

    public static class Builder {
        public URL url;
        /**
         * Defaults to GET when no method is set.
         */
        public String method = "GET";
        public Map<String, String> headers = new HashMap<>();
        public ContentBody body;
        public String contentType;
        public String tag;

        public Builder() {
        }

        /**
         * Copies the headers into a fresh map, so edits to this builder leave the source request
         * unchanged.
         */
        public Builder(HttpRequest request) {
            this.url = request.url;
            this.method = request.method;
            this.headers = new HashMap<>(request.headers);
            this.body = request.body;
            this.contentType = request.contentType;
            this.tag = request.tag;
        }

        /**
         * Parses the string at once. A malformed URL throws IllegalArgumentException wrapping the
         * MalformedURLException, and the builder's url keeps its earlier value.
         */
        public Builder url(String url) {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public Builder setUrl(String url) {
            return url(url);
        }
    }
}
