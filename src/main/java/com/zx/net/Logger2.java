/*
 * Process-wide logging front end. The static log methods all read the settings of one shared
 * instance and forward to its Logger3, which by default formats entries and prints them through
 * android.util.Log. Clearing settings.enabled, or setting logger to null, silences every static
 * method. The instance's LogWriter field sends a plain message to logInfo.
 */
package com.zx.net;

import android.util.Log;

public final class Logger2 {

    public static final class Settings {
        public boolean enabled = true;
        public Logger3 logger = new FormattedLogger(new LogSink() {
            @Override
            public void write(int type, String tag, String message) {
                Log.println(type, tag == null ? "" : tag, message == null ? "" : message);
            }
        });
    }

    public final Settings settings = new Settings();

    public final LogWriter logger = new LogWriter() {
        @Override
        public void write(String message) {
            logInfo(message);
        }
    };

    public static final class Holder {
        public static final Logger2 instance = new Logger2();
    }

    public static final class LoggerHolder {
        /**
         * A second name for the same instance, so both holders reach one Settings object.
         */
        public static final Logger2 instance = Holder.instance;
    }

    private static void log(int type, String message, Throwable tr) {
        Settings settings = Holder.instance.settings;
        // The extra tag passed on from here is always null.
        if (settings.enabled && settings.logger != null) settings.logger.log(type, null, message, tr);
    }

    public static void logInfo(String message) {
        log(Log.INFO, message, null);
    }

    public static void logError(String message) {
        log(Log.ERROR, message, null);
    }

    public static void logError(Throwable tr) {
        log(Log.ERROR, null, tr);
    }

    public static void logError(String message, Throwable tr) {
        log(Log.ERROR, message, tr);
    }
}
