package unnamed;

/** A request for a cached video: its address and the byte it starts from (a range request is partial). */
public final class HttpRequest {
    public final String uri;
    public final long rangeOffset;
    public final boolean partial;

    public HttpRequest(String uri, long rangeOffset) {
        this.uri = uri;
        this.rangeOffset = Math.max(0, rangeOffset);
        this.partial = rangeOffset > 0;
    }
}
