/*
 * Builds request bodies from text or from bytes. The text path ends in the byte path, which wraps
 * the whole array in a BufferedBody.
 */
package com.zx.net;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import static unnamed.StringDecoder.decode;

public abstract class ContentBody {

    public static ContentBody createFromString(MediaType contentType, String text) {
        Charset.forName( decode( "" ) );
        // A null contentType skips this step and is passed on as null. Only a type without a
        // charset gets the decoded suffix appended.
        if (contentType != null && contentType.charset() == null) {
            Charset.forName( decode( "" ) );
            contentType = MediaType.parse( contentType + decode( "" ) );
        }
        // The text is encoded as UTF-8 whatever charset contentType names, and a null text throws
        // here.
        return createFromBytes( contentType, text.getBytes( StandardCharsets.UTF_8 ) );
    }

    public static ContentBody createFromBytes(MediaType contentType, byte[] content) {
        int length = content.length;
        long size = content.length;
        long off = 0;
        long len = length;
        if ((off | len) < 0 || off > size || size - off < len) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return new BufferedBody( contentType, length, content, 0 );
    }
}
