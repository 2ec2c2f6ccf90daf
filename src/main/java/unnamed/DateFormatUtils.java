/*
 * Formats millisecond timestamps as text, keeping one ThreadLocal SimpleDateFormat per pattern
 * string in a shared map. formatTime uses defaultPattern when given a null or empty pattern. It
 * returns an empty string when no formatter is available or formatting throws.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    public static final String defaultPattern;

    public static Map<String, ThreadLocal<SimpleDateFormat>> formatCache;

    static {
        StringDecoder.decode("");
        defaultPattern = StringDecoder.decode("");
        formatCache = new HashMap<>();
    }

    public static String formatTime(long timestamp, String formatStr) {
        String defaultTime = "";
        if (TextUtils.isEmpty(formatStr)) {
            formatStr = defaultPattern;
        }
        Locale locale = Locale.getDefault();
        SimpleDateFormat sdf = null;
        // The map is a plain HashMap, so lookup and insertion run under the class lock. Each
        // formatter belongs to one thread, so format runs outside the lock.
        synchronized (DateFormatUtils.class) {
            ThreadLocal<SimpleDateFormat> cacheSdf = formatCache.get(formatStr);
            if (cacheSdf == null) {
                cacheSdf = new DateFormatThreadLocal(locale, formatStr);
                // A ThreadLocal is cached only if it yields a formatter on this thread; otherwise
                // the next call builds a new one.
                if (cacheSdf.get() != null) {
                    formatCache.put(formatStr, cacheSdf);
                }
            }
            sdf = cacheSdf.get();
        }
        if (sdf == null) {
            return defaultTime;
        } else {
            try {
                return sdf.format(timestamp);
            } catch (IllegalArgumentException ignore) {
            }
        }
        return defaultTime;
    }
}
