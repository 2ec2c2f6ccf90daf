// Stand-in for the maker's SDK com.xiang.yun (not served here): AES/CBC/PKCS5Padding with this project's key; Base64 of IV + cipher text.
package com.xiang.yun.encode;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    static final String KEY = "jMqrCnlfssz7mPSSVGgVHg==";

    public static String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(encryptBytes(text));
    }

    public static String decrypt(String text) throws Exception {
        return decryptBytes(Base64.getMimeDecoder().decode(text.trim()));
    }

    static byte[] encryptBytes(String text) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] enc = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[16 + enc.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(enc, 0, out, 16, enc.length);
        return out;
    }

    static String decryptBytes(byte[] data) throws Exception {
        byte[] iv = new byte[16];
        System.arraycopy(data, 0, iv, 0, 16);
        return new String(cipher(Cipher.DECRYPT_MODE, iv).doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(Base64.getDecoder().decode(KEY), "AES"), new IvParameterSpec(iv));
        return c;
    }
}
