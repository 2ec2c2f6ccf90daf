/*
 * A body held in memory as a media type, a byte array, an offset into it and a length.
 */
package com.zx.net;

public class BufferedBody extends ContentBody {

    public final MediaType contentType;
    public final MediaType mediaType;
    public final int length;
    public final byte[] content;
    public final byte[] bytes;
    public final int offset;

    /**
     * Each value is stored under two names, so contentType and mediaType, and content and bytes,
     * refer to the same objects; the array is stored as given, not copied.
     */
    public BufferedBody(MediaType contentType, int length, byte[] content, int offset) {
        this.contentType = contentType;
        this.mediaType = contentType;
        this.length = length;
        this.content = content;
        this.bytes = content;
        this.offset = offset;
    }
}
