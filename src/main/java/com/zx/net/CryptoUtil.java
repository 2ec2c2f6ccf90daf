/*
 * Static helpers for AES with javax.crypto, plus PBKDF2 key derivation and hex digests. The
 * string-key encrypt and decrypt pair turns any string into an AES key by hashing it and passes no
 * IV. The SecretKey pair takes both the key and the IV from the caller, for example a key made by
 * deriveKey. Each call gets its own Cipher, so calls share no cipher state.
 */
package com.zx.net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {

    public static final SecureRandom random = new SecureRandom();

    /**
     * Hashes the UTF-8 key string with SHA-256 and keeps the first 16 of the 32 digest bytes,
     * which gives an AES-128 key. The same string always yields the same key, so encrypt and
     * decrypt agree.
     */
    private static SecretKeySpec keyOf(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    /**
     * Encrypts the UTF-8 bytes of text. The caller picks the transformation, and getInstance
     * throws if the provider does not support it.
     */
    public static byte[] encrypt(String text, String key, String transformation) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reverses the string-key encrypt: it needs the same key string and transformation, and it
     * reads the plaintext back as UTF-8.
     */
    public static String decrypt(byte[] data, String key, String transformation) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    /**
     * Works on raw bytes with a caller's key and IV. The IV length must fit the mode, for example
     * 16 bytes for AES/CBC, and decrypting needs the same IV.
     */
    public static byte[] encrypt(String transformation, SecretKey key, IvParameterSpec iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    public static byte[] decrypt(String transformation, SecretKey key, IvParameterSpec iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    /**
     * Only forwards to the SecretKey decrypt.
     */
    public static byte[] decryptAes(String transformation, SecretKey key, IvParameterSpec iv, byte[] data) throws Exception {
        return decrypt(transformation, key, iv, data);
    }

    /**
     * Derives an AES key with PBKDF2-HMAC-SHA1 over 1000 iterations, using the salt's UTF-8 bytes.
     * The same seed and salt always give the same key.
     */
    public static SecretKey deriveKey(String seed, String salt) throws Exception {
        // The last argument is the key length in bits: 128 bits gives a 16-byte key.
        PBEKeySpec spec = new PBEKeySpec(seed.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 1000, 128);
        byte[] raw = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        return new SecretKeySpec(raw, "AES");
    }

    /**
     * Digests data with the named algorithm and writes each byte as two lowercase hex digits; for
     * example, SHA-256 gives 32 bytes and so a 64-character string.
     */
    public static String hash(String algorithm, byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance(algorithm).digest(data)) {
            // The mask widens the byte to an int in the range 0 to 255, so a byte of -1 prints as
            // ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
