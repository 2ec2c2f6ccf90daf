// Stand-in for the maker's SDK com.xiang.yun (not served here): RSA with javax.crypto (PKCS#1 v1.5, Base64 text, blocks of the key size).
package com.xiang.yun.encode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;

public class RSAUtils {
    public static String decryptByPrivate(String data, String privateKey) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(privateKey);
        return decrypt(data, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
    }

    public static String decryptByPublic(String data, String publicKey) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(publicKey);
        return decrypt(data, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der)));
    }

    static String decrypt(String data, Key key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] in = Base64.getMimeDecoder().decode(data.trim());
        int block = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += block) out.write(cipher.doFinal(in, i, Math.min(block, in.length - i)));
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
