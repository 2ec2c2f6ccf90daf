package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** One SimpleDateFormat per thread for a pattern; null when the pattern is invalid. */
public class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
    private final Locale locale;
    private final String pattern;

    public DateFormatThreadLocal(Locale locale, String pattern) {
        this.locale = locale;
        this.pattern = pattern;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        try {
            return new SimpleDateFormat(pattern, locale);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
