/*
 * Parses a Content-Type style string such as text/plain; charset=utf-8. It keeps the whole string
 * as value and pulls out the charset parameter.
 */
package com.zx.net;

import java.nio.charset.Charset;
import java.util.Locale;

public final class MediaType {

    public final String value;
    private final String charset;

    private MediaType(String value, String charset) {
        this.value = value;
        this.charset = charset;
    }

    public static MediaType parse(String value) {
        if (value == null) return null;
        String charset = null;
        // For example, text/html; Charset="UTF-8" splits into two parts; the name match ignores
        // case, the quotes are removed, and UTF-8 is kept. If several charset parameters appear,
        // the last one wins.
        for (String part : value.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.US).startsWith("charset=")) {
                charset = p.substring(8).replace("\"", "").trim();
            }
        }
        return new MediaType(value, charset);
    }

    public Charset charset() {
        try {
            // An unknown or illegal charset name gives null instead of an exception, so callers
            // must handle a missing charset.
            return charset == null ? null : Charset.forName(charset);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public Charset getCharset() {
        return charset();
    }

    @Override
    public String toString() {
        return value;
    }
}
