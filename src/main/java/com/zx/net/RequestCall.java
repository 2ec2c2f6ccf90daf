/*
 * Runs one request through the interceptor pipeline: the client's own interceptors first, in list
 * order, then NetworkBridgeInterceptor, ConnectionInterceptor and CallServerInterceptor. The
 * client's list is copied first, so adding the fixed steps leaves it unchanged.
 */
package com.zx.net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RequestCall {

    public final ClientConfig client;
    public final HttpRequest request;

    public RequestCall(ClientConfig client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public Response2 execute() throws IOException {
        List<Interceptor> interceptors = new ArrayList<>(client.interceptors);
        interceptors.add(new NetworkBridgeInterceptor());
        interceptors.add(new ConnectionInterceptor(client));
        interceptors.add(new CallServerInterceptor());
        // The chain at index 0 runs the first interceptor, and the connection starts out as null.
        return new InterceptorChain(interceptors, 0, request, null).proceed(request, null);
    }
}
