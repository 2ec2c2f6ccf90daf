/*
 * Hashes a byte array with a MessageDigest held per thread and renders the digest as lowercase
 * hexadecimal, two characters per byte. The algorithm name comes from StringDecoder; if the
 * platform lacks it, initialValue yields null and digestToHex throws NoSuchAlgorithmException.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexDigest {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final ThreadLocal<MessageDigest> digestHolder = new ThreadLocal<MessageDigest>() {
        @Override
        public MessageDigest initialValue() {
            try {
                return MessageDigest.getInstance(StringDecoder.decode(""));
            } catch (NoSuchAlgorithmException unused) {
                return null;
            }
        }
    };

    public static String digestToHex(byte[] bArr) throws NoSuchAlgorithmException {
        ThreadLocal<MessageDigest> threadLocal = digestHolder;
        try {
            MessageDigest messageDigest = threadLocal.get();
            if (messageDigest != null) {
                byte[] digest = messageDigest.digest(bArr);
                int length = digest.length;
                // Two output characters per byte, high nibble first; for example the byte 0x3F
                // gives '3' then 'f'.
                char[] cArr = new char[length << 1];
                int i = 0;
                for (int i2 = 0; i2 < length; i2++) {
                    int i3 = i + 1;
                    char[] cArr2 = HEX_DIGITS;
                    cArr[i] = cArr2[(digest[i2] & 240) >>> 4];
                    i = i3 + 1;
                    cArr[i3] = cArr2[digest[i2] & 0xf];
                }
                return new String(cArr);
            }
            throw new NoSuchAlgorithmException(StringDecoder.decode(""));
        } finally {
            // The thread's digest is removed after every call, so the next call on that thread
            // builds a fresh one through initialValue.
            threadLocal.remove();
        }
    }
}
