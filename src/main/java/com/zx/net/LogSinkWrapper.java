/*
 * Wraps a LogSink so each message goes out in pieces of at most 4000 characters. Any exception or
 * error thrown by the sink is dropped.
 */
package com.zx.net;

public final class LogSinkWrapper {

    private static final int MAX_CHUNK = 4000;

    /** Splits long messages into chunks the system log accepts, and never lets the sink throw. */
    public static LogSink wrap(final LogSink sink) {
        return new LogSink() {
            @Override
            public void write(int type, String tag, String message) {
                try {
                    if (message == null || message.length() <= MAX_CHUNK) {
                        sink.write(type, tag, message);
                        return;
                    }
                    // For example, a 9000-character message is written as characters 0-3999,
                    // 4000-7999 and 8000-8999, each piece with the same type and tag.
                    for (int i = 0; i < message.length(); i += MAX_CHUNK) {
                        sink.write(type, tag, message.substring(i, Math.min(message.length(), i + MAX_CHUNK)));
                    }
                } catch (Throwable ignored) {
                }
            }
        };
    }
}
