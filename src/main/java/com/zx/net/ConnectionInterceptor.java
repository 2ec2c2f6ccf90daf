/*
 * Prepares the HttpURLConnection held by the chain: it sets timeouts, redirect handling, optional
 * TLS settings and request headers, then calls connect() before passing the request and connection
 * on to the next stage.
 */
package com.zx.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import unnamed.StringDecoder;

public class ConnectionInterceptor implements Interceptor {

  public final ClientConfig config;

  public ConnectionInterceptor(ClientConfig config) {
    this.config = config;
  }

  @Override
  public Response2 intercept(Chain chain) throws IOException {
    final InterceptorChain realChain = (InterceptorChain) chain;
    final HttpRequest request = realChain.request;

    HttpURLConnection connection = realChain.connection;
    connection.setDoInput(true);
    // Output is enabled only when there is a body to write.
    connection.setDoOutput(request.body != null);
    connection.setConnectTimeout(config.connectTimeout);
    connection.setReadTimeout(config.readTimeout);
    // Whether redirects are followed depends on retryOnFailure from the client config.
    connection.setInstanceFollowRedirects(config.retryOnFailure);
    connection.setUseCaches(false);

    // The protocol match ignores case. The cast relies on a connection for that protocol being an
    // HttpsURLConnection. A null factory or verifier leaves the platform default in place.
    if (StringDecoder.decode("").equalsIgnoreCase(request.url.getProtocol())) {
      HttpsURLConnection secure = (HttpsURLConnection) connection;
      SSLSocketFactory sslSocketFactory = config.sslSocketFactory;
      if (sslSocketFactory != null) {
        secure.setSSLSocketFactory(sslSocketFactory);
      }
      HostnameVerifier hostnameVerifier = config.hostnameVerifier;
      if (hostnameVerifier != null) {
        secure.setHostnameVerifier(hostnameVerifier);
      }
    }

    Map<String, String> headers = request.headers;
    if (headers != null && headers.size() > 0) {
      for (String key : headers.keySet()) {
        // setRequestProperty replaces any earlier value under the same key, so each header name
        // ends up with a single value.
        connection.setRequestProperty(key, headers.get(key));
      }
    }

    connection.connect();

    return realChain.proceed(request, connection);
  }
}
