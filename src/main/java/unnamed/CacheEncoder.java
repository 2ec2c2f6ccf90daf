package unnamed;

/** Stores what is known about each cached source (length and mime type) by its url. */
public interface CacheEncoder {
    long getLength(String url);

    String getMime(String url);

    void put(String url, long length, String mime);

    void release();
}
