/*
 * Builds an int cache key by formatting url and extra into one string, digesting that string and
 * taking the digest's hash code.
 */
package unnamed;

public class CacheKeyGenerator implements CacheKeyStrategy {
    public int buildCacheKey(String url, String extra, boolean isImage) {
        // Image keys add an "@dir" suffix before digesting, so images and non-images hash
        // different input strings.
        if (isImage) {
            return MessageFormatter.digest(
                    MessageFormatter.format("%sp%s@dir", url, extra)).hashCode();
        } else {
            return MessageFormatter.digest(
                    MessageFormatter.format("%sp%s", url, extra)).hashCode();
        }
    }
}
