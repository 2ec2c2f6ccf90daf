/*
 * Accepts a server only when it presents exactly two certificates and three checks pass. The
 * second certificate's public key must match the key of the certificate from
 * ClientSupport.loadCertificate, the first certificate must be signed by that key, and the first
 * must be within its validity period. Client certificates pass without checks, and no accepted
 * issuers are advertised.
 */
package com.zx.net;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import static unnamed.StringDecoder.decode;

public class PinnedTrustManager implements X509TrustManager {



    @Override
    public void checkClientTrusted(X509Certificate[] chain,
                                   String authType) throws CertificateException {

    }


    @Override
    public void checkServerTrusted(X509Certificate[] chain,
                                   String authType) throws CertificateException {

        // Any chain length other than 2 fails, including a longer chain that also carries a root.
        if (chain == null || chain.length != 2) {
            throw new CertificateException(decode(""));
        }

        X509Certificate pinned = ClientSupport.loadCertificate();
        if (pinned == null) {
            throw new CertificateException(decode(""));
        }
        // Keys are compared by the hex of their encoded bytes read as a positive BigInteger, so
        // matching depends on the encoded value and not on the object.
        String pinnedKey = new BigInteger(1,pinned.getPublicKey().getEncoded()).toString(16);
        PublicKey issuerKey = chain[1].getPublicKey();
        String issuerKeyHex =  new BigInteger(1,issuerKey.getEncoded()).toString(16);
        if (!pinnedKey.equals(issuerKeyHex)) {
            throw new CertificateException(decode(""));
        }

        try {
            // The leaf's signature is verified against the pinned key, which after the check above
            // is the same key chain[1] holds.
            chain[0].verify(pinned.getPublicKey());
        } catch (Exception e) {
            throw new CertificateException(decode(""));
        }

        try {
            chain[0].checkValidity();
        } catch (Exception e) {
            throw new CertificateException(decode(""));
        }

    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
