// Stand-in for the maker's SDK com.xiang.yun (not served here): the app's payload crypto (RSA public-key decryption of server payloads, AES bodies, SHA-256 signs).
package com.xiang.yun.encode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import org.json.JSONObject;

public class EncodeUtils {
    /** Public half of this project's RSA key pair (X.509, Base64); the server holds the private half. */
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxvUwbtat+8OR+Imm10baBbi67HjP5DGSSKqwcWazIyAApWPgoRb1h5IsXD75U2ioEHE92LDMqqYBdWtS5H0LjrViVUOuaJluwyQFdGzBso0CYrDif94djQdjCTjdv9xucRWpQhmj4oJ0MubvjPPYVdX9GPCUxs6R8uSu5O0Djzz1q307WKLFMeUWpxtHB1SjoQ4gX5nCStPScp13CXKRzYd/Eq5of13FflOwC9oWasI6UO7mT0XR84vYA+U8hXxJVmhRJYgiIObYahDravmLpbXDabHwKdb7uXvvWbUUISRgWmKi0xdD+JTPIz405Rpvpk4ifnj1gR9tNzdQpsgwGwIDAQAB";

    /** Decrypts a server payload that was encrypted with the private key; "" when it can't. */
    public static String decryptByPublic(String data) {
        try {
            return RSAUtils.decryptByPublic(data, PUBLIC_KEY);
        } catch (Exception e) {
            return "";
        }
    }

    public static String encryptAesBody(String body) {
        try {
            return AESUtils.encrypt(body);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decryptAesBody(String body) {
        try {
            return AESUtils.decrypt(body);
        } catch (Exception e) {
            return body;
        }
    }

    public static String encryptAesWeb(String text) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(AESUtils.encryptBytes(text));
        } catch (Exception e) {
            return "";
        }
    }

    public static String signRequestBody(String body) {
        return encryptAesBody(body);
    }

    /** SHA-256 (hex) of the JSON text. */
    public static String generateSign(JSONObject json) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(json.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
