/*
 * Performs the last step of the interceptor chain. It writes the request body, if any, onto the
 * connection that an earlier step opened, then reads the status, headers, message and response
 * stream. These are wrapped into a Response2 tied to the request it received.
 */
package com.zx.net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

public class CallServerInterceptor implements  Interceptor {


    @Override
    public Response2 intercept(Chain chain) throws IOException {
        InterceptorChain realChain = (InterceptorChain) chain;

        HttpRequest request = realChain.request;

        HttpURLConnection connection = realChain.connection;

        // The body is written only when the connection was set up for output. The cast assumes
        // every body arriving here is a BufferedBody, and only its bytes from offset to
        // offset+length are sent.
        if(connection.getDoOutput() && request.body != null) {
            OutputStream outputStream = connection.getOutputStream();
            BufferedBody bufferedBody = (BufferedBody) request.body;
            outputStream.write(bufferedBody.bytes, bufferedBody.offset, bufferedBody.length);
            ImmutableLists.closeQuietly(outputStream);
        }



        int code = connection.getResponseCode();
        Map<String, List<String>> headers = connection.getHeaderFields();
        // This media type, parsed from a fixed decoded string, is used only when the server
        // reports no content type.
        MediaType contentType = MediaType.parse(StringDecoder.decode(""));
        if(connection.getContentType() != null) {
            contentType = MediaType.parse(connection.getContentType());
        }
        int responseCode = code;
        String message = connection.getResponseMessage();


        Response2.Builder builder = new Response2.Builder();
        builder.code = responseCode;
        builder.headers = new HashMap<>(headers);
        builder.message = message;
        // Only status 200 reads getInputStream; every other code, such as 204 or 404, reads
        // getErrorStream. getContentLength gives -1 when the length is unknown, which
        // ResponseBody2 treats as unchecked.
        builder.body = ResponseBody2.create(contentType, connection.getContentLength(),
                code == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream());
        builder.request = request;
        Response2 response = builder.build();
        return response;
    }

}
