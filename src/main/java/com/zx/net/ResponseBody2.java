/*
 * Abstract response body, exposed as a stream with a content type and a declared length. create
 * wraps an existing stream. bytes reads that stream to the end and closes it, and string decodes
 * the bytes as UTF-8, so a body can be read only once.
 */
package com.zx.net;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

public abstract class ResponseBody2 implements Closeable {


    public static ResponseBody2 create(final MediaType contentType, final long contentLength,
                                                      InputStream stream) {
        // A null stream is rejected here. contentType may be null, and a contentLength of -1 means
        // unknown.
        if(stream == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        return new ResponseBody2() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return contentLength;
            }

            @Override
            public InputStream source() {
                return stream;
            }
        };
    }


    public final String string() throws IOException {
        byte[] bytes = bytes();
        return new String(bytes, StandardCharsets.UTF_8);
    }


    @Override
    public void close() {
        // Errors while closing are ignored by closeQuietly.
        ImmutableLists.closeQuietly(source());
    }

    /**
     * Rejects a declared length that cannot fit a byte array, reads in 1024-byte chunks and closes
     * the source even on failure. It then checks the count. For example, a declared 500 with 480
     * bytes read throws IOException, while a declared -1 skips the check.
     */
    public final byte[] bytes() throws IOException {
        long contentLength = contentLength();
        // the body has to fit into a single byte array
        if(contentLength > Integer.MAX_VALUE) {
            throw new IOException(StringDecoder.decode("") + contentLength);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InputStream source = source();
        byte[] buff = new byte[1024];
        try {
            for (int l;(l = source.read(buff)) != -1;) {
                baos.write(buff, 0, l);
            }
        } finally {
            ImmutableLists.closeQuietly(source);
        }
        byte[] bytes = baos.toByteArray();
        if(contentLength != -1 && contentLength != bytes.length) {
            throw new IOException(StringDecoder.decode("") + contentLength + StringDecoder.decode("") + bytes.length + StringDecoder.decode(""));
        }
        return bytes;
    }

    public abstract MediaType contentType();
    public abstract long contentLength();
    public abstract InputStream source();

}
