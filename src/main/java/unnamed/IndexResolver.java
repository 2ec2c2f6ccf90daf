/*
 * Lookup that turns a cache key into an integer index chosen by each implementation.
 */
package unnamed;

public interface IndexResolver {
    int indexOf(String cacheKey);
}
