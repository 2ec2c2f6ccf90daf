/*
 * HTTP stack that holds a connection and three casings of the Set-Cookie header name, for
 * exact-match header lookups.
 */
package unnamed;

import java.net.HttpURLConnection;

public class HttpCookieConnection extends AbstractHttpStack {
  public static final String[] SET_COOKIE_HEADERS = new String[] {"Set-Cookie", "set-cookie", "SET-COOKIE"};
  public HttpURLConnection connection;
}
