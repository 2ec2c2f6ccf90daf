/*
 * Receives one log line: a priority, a tag and the message. The sink in Logger2 passes the
 * priority straight to Log.println.
 */
package com.zx.net;

public interface LogSink {

    void write(int type, String tag, String message);
}
