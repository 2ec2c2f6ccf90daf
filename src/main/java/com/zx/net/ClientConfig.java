/*
 * Holds the fixed settings a network client uses, taken once from a mutable Builder. The Builder's
 * defaults are a new Dispatcher, retries enabled, CertHostnameVerifier.INSTANCE as the hostname
 * check and 7000 for both timeouts. Callers fill the Builder's public fields and then pass it to
 * the constructor, which takes the interceptor list through Util.immutableList and rejects it if
 * any entry is null.
 */
package com.zx.net;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import static unnamed.StringDecoder.decode;

public class ClientConfig {
    public final Dispatcher dispatcher;
    public final List<Interceptor> interceptors;
    public final SSLSocketFactory sslSocketFactory;
    public final HostnameVerifier hostnameVerifier;
    public final boolean retryOnFailure;
    public final int connectTimeout;
    public final int readTimeout;
    public ClientConfig(Builder builder) {
        this.dispatcher = builder.dispatcher;
        this.interceptors = Util.immutableList(builder.interceptors);
        this.sslSocketFactory = builder.sslSocketFactory;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.retryOnFailure = builder.retryOnFailure;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        // The null check runs on the list returned by Util.immutableList after every field is
        // assigned. A null interceptor makes construction fail with IllegalStateException, and the
        // message ends with the list's contents.
        if (this.interceptors.contains(null)) {
            throw new IllegalStateException(decode("") + this.interceptors);
        }
    }

    public static final class Builder {

        public Dispatcher dispatcher;
        /**
         * The list is final but stays mutable, so callers add interceptors directly, as
         * ClientSupport.initClient does.
         */
        public final List<Interceptor> interceptors = new ArrayList<>();
        public SSLSocketFactory sslSocketFactory;
        public HostnameVerifier hostnameVerifier;
        public boolean retryOnFailure;
        public int connectTimeout = 7000;
        public int readTimeout = 7000;

        public Builder() {
            this.dispatcher = new Dispatcher();
            this.retryOnFailure = true;
            this.hostnameVerifier = CertHostnameVerifier.INSTANCE;
        }
    }
}
