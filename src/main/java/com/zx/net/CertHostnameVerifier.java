/*
 * A hostname verifier that hands every check to the platform's default HttpsURLConnection
 * verifier, which it looks up again on each call.
 */
package com.zx.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier {

    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
