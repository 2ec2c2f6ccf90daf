/*
 * Logs at error level through Logger2, using the builder's text as the message, or null when no
 * builder is given.
 */
package com.zx.net;

public final class ErrorReporter {

    public static void report(Throwable error, StringBuilder context) {
        Logger2.logError(context == null ? null : context.toString(), error);
    }
}
