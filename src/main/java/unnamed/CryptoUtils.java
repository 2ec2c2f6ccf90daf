/*
 * Encrypts text with a javax.crypto cipher built on every call from a key and IV held in static
 * strings, and returns the result as Base64 text without line breaks.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具。
 */
public class CryptoUtils {

    /**
     * KEY and IV are public and mutable, and encrypt reads them on each call, so reassigning them
     * changes all later output.
     */
    public static String KEY = StringDecoder.decode("");
    public static String IV = StringDecoder.decode("");

    /**
     * 加密，结果为 Base64 编码。
     */
    public static String encrypt(String content) throws Exception {
        // Null or empty content returns an empty string without creating a cipher.
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        String CHARSET_NAME = StandardCharsets.UTF_8.name();

        String key = KEY;
        String iv = IV;
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        // The key and IV bytes use the platform default charset, while the content is encoded as
        // UTF-8.
        byte[] keyBytes = key.getBytes();

        SecretKeySpec sk = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());

        cipher.init(Cipher.ENCRYPT_MODE, sk, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(content.getBytes(CHARSET_NAME));
        // NO_WRAP keeps the Base64 text on one line, and trim removes any surrounding whitespace.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), CHARSET_NAME).trim();
    }

}
