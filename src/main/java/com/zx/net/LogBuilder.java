/*
 * Two identical factories that wrap text in a new StringBuilder; a null text throws
 * NullPointerException.
 */
package com.zx.net;

public final class LogBuilder {

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
