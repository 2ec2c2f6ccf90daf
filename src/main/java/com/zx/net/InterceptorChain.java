/*
 * Runs a list of interceptors in order. Each chain object marks one index. proceed builds the
 * chain for the next index and gives it to the interceptor at the current index, passing along the
 * request and connection it was handed.
 */
package com.zx.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

public class InterceptorChain implements Interceptor.Chain {

    public final List<Interceptor> interceptors;
    public final int index;
    public final HttpRequest request;
    public final HttpURLConnection connection;

    public InterceptorChain(List<Interceptor> interceptors, int index, HttpRequest request, HttpURLConnection connection) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.connection = connection;
    }

    public Response2 proceed(HttpRequest request, HttpURLConnection connection) throws IOException {
        // Proceeding past the end means the last interceptor has to produce the response itself
        // instead of calling proceed.
        if (index >= interceptors.size()) throw new AssertionError();
        InterceptorChain next = new InterceptorChain(interceptors, index + 1, request, connection);
        Response2 response = interceptors.get(index).intercept(next);
        // Failing here points at the interceptor that returned null, not at some later caller.
        if (response == null) throw new NullPointerException("interceptor returned null");
        return response;
    }
}
