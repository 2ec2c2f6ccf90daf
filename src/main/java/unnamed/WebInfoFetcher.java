package unnamed;

/** The state of the web-page info fetch that the scanner reads when a page gave no info. */
public final class WebInfoFetcher {
    public static volatile int state;

    private WebInfoFetcher() {
    }
}
