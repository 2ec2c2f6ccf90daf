/*
 * Sends a single request and discards the result. The headers come from the base-URL query map,
 * the body from the native a(appId, cmd), and the URL, method and tag are fixed decoded strings.
 * The response is neither checked nor closed, so a non-200 status raises nothing here. Only
 * exceptions from building the body or from execute reach the caller.
 */
package com.zx.net;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import unnamed.StringDecoder;

public class RemoteCallClient extends BaseConfig {

    public static void submitRequest(String appId, String cmd) throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        HashMap<String, String> queryMap = ClientSupport.buildQueryMap(BaseConfig.getBaseUrl());
        // Clearing before putAll leaves only the query-map entries as headers.
        builder.headers.clear();
        builder.headers.putAll(queryMap);

        HttpRequest.Builder requestBuilder = builder.setUrl(StringDecoder.decode(""));
        requestBuilder.method = StringDecoder.decode("");
        requestBuilder.body = ContentBody.createFromString(MediaType.parse(StringDecoder.decode("")), a(appId, cmd));
        requestBuilder.tag = StringDecoder.decode("");

        ClientConfig client = ClientSupport.clientInstance;
        HttpRequest request = new HttpRequest(builder);
        RequestCall call = new RequestCall(client, request);
        call.execute();

    }

    @Java2C.Method2C
    private static native String a(String appId, String cmd) throws Exception;
}
