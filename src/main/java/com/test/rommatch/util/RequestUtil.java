/*
 * Sends a GET with optional headers through one shared OkHttpClient. enqueue runs the call on
 * OkHttp's threads, and the response reaches ResponseCallback later. If building or queueing the
 * request throws, for example on a malformed url, the listener gets the empty holder at once.
 */
package com.test.rommatch.util;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.NullableHolder;
import unnamed.ResponseCallback;
import unnamed.ValueConsumer;

/** GETs a url and hands the body, parsed into the given type, to the listener (an empty holder on failure). */
public final class RequestUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private RequestUtil() {
    }

    public static void request(String url, Class<?> type, Map<String, String> headers, ValueConsumer listener) {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            // With null headers, no headers are added.
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    builder.addHeader(e.getKey(), e.getValue());
                }
            }
            CLIENT.newCall(builder.build()).enqueue(new ResponseCallback(listener, type));
        } catch (Exception e) {
            notifyFailure(listener);
        }
    }

    @SuppressWarnings("unchecked")
    public static void notifyFailure(ValueConsumer listener) {
        if (listener != null) {
            listener.accept(NullableHolder.EMPTY);
        }
    }
}
