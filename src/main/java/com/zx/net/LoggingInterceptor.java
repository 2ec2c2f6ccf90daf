/*
 * Logs each request line and text body, sends a rebuilt request down the chain, then logs the
 * response status and text body and returns a rebuilt response. Only bodies whose media type
 * declares a charset are logged. Each such body is first copied into a byte array, which then goes
 * into the rebuilt message, so the logging read does not use up what is sent or returned.
 */
package com.zx.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

public class LoggingInterceptor implements Interceptor {

  public LogWriter logger;

  public LoggingInterceptor(LogWriter logger, int count) {
    this.logger = logger;
  }

  @Override
  public Response2 intercept(Chain chain) throws IOException {
    final InterceptorChain realChain = (InterceptorChain) chain;
    final HttpRequest request = realChain.request;
    // The builder copies the request so that its body can be swapped for the copied bytes before
    // sending.
    HttpRequest.Builder requestBuilder = new HttpRequest.Builder(request);
    StringBuilder buffer = new StringBuilder();
    buffer.append(request.method + " "+request.url.toString() + " " + request.contentType+"\n");
    ContentBody requestBody = request.body;
    if (requestBody != null && ((BufferedBody)requestBody).mediaType.getCharset() != null) {
      if (((BufferedBody)requestBody).length > Integer.MAX_VALUE) {
          buffer.append(LogBuilder.create(StringDecoder.decode(""))
              .append(((BufferedBody)request.body).length).append("\n").toString());
        } else {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          // Only the slice from offset for length bytes is copied, so the bytes logged and resent
          // are exactly the body's content.
          baos.write(((BufferedBody)requestBody).content, ((BufferedBody)requestBody).offset, ((BufferedBody)requestBody).length);
          byte[] clone = baos.toByteArray();
          buffer.append(new String(clone, StandardCharsets.UTF_8) + "\n");
          requestBuilder.body = ContentBody.createFromBytes(((BufferedBody)request.body).mediaType ,clone);
        }

    }
    logger.write(buffer.toString());

    Response2 response = realChain.proceed(new HttpRequest(requestBuilder), realChain.connection);
    Response2.Builder responseBuilder = new Response2.Builder(response);
    buffer = new StringBuilder();
    buffer.append(
        response.code+ " "+ response.message+" "+ request.url.toString() + " " + request.contentType+"\n");
    if (response.body != null && response.body.contentType().getCharset() != null)
      if (response.body.contentLength() > Integer.MAX_VALUE) {
        buffer.append(LogBuilder.create(StringDecoder.decode(""))
            .append(response.body.contentLength()).append("\n").toString());
      } else {
        // bytes() reads the whole response body. A new body over the same bytes is set on the
        // builder so the caller can still read it.
        byte[] clone = response.body.bytes();
        buffer.append(StringDecoder.decode(""));
        buffer.append(clone.length);
        buffer.append(StringDecoder.decode(""));
        buffer.append(new String(clone, StandardCharsets.UTF_8) + "\n");
        responseBuilder.body = ResponseBody2.create(response.body.contentType() ,clone.length , new ByteArrayInputStream(clone));
      }
    logger.write(buffer.toString());
    // The caller receives the rebuilt response, not the one returned by the chain.
    return responseBuilder.build();
  }

}
