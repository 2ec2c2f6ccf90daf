package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** String formatting and the MD5 digest used for cache keys. */
public final class MessageFormatter {
    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }

    /** The MD5 of the text as 32 lower-case hex digits. */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
