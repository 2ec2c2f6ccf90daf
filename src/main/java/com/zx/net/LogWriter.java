/*
 * Takes a single message string; Logger2's instance implements it by logging at info level.
 */
package com.zx.net;

public interface LogWriter {

    void write(String message);
}
