/*
 * Closes a Closeable and swallows checked exceptions such as IOException. A null argument is
 * ignored, and runtime exceptions are rethrown unchanged.
 */
package com.zx.net;

import java.io.Closeable;

public final class ImmutableLists {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
