/*
 * Logs one entry with a priority, an extra tag, a message and a throwable; Logger2 passes null for
 * the extra tag every time.
 */
package com.zx.net;

public interface Logger3 {

    void log(int type, String extraTag, String message, Throwable tr);
}
