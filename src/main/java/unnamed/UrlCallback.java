package unnamed;

/** Told of each url an ad web page is about to load. */
public interface UrlCallback {
    void onUrlLoading(String url);
}
