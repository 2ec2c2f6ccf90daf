/*
 * Derives a cache file name from a URL as the lowercase hex MD5 of its bytes, keeping a short
 * extension from the last path segment.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashedFileNamer {

    public String buildCacheFileName(String url) {
        String result;
        String fileSuffix = "";
        int dotIndex = url.lastIndexOf('.');
        // The dot must follow the last slash and leave at most four characters after it. For
        // "a/b.jpeg" (length 8, dot at 3), 9 > 8, so "jpeg" is kept. A five-character suffix fails
        // the test.
        if (dotIndex != -1 && dotIndex > url.lastIndexOf('/') && dotIndex + 2 + 4 > url.length()) {
            fileSuffix = url.substring(dotIndex + 1, url.length());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            StringBuffer sb = new StringBuffer();
            for (byte b : digest) {
                sb.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
            }
            result = sb.toString();
            if (!TextUtils.isEmpty(fileSuffix)) {
                result = StringUtils2.concatThree(result, ".", fileSuffix);
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need not handle it.
            throw new IllegalStateException(e);
        }
    }
}
