package unnamed;

import android.os.SystemClock;

import java.util.Calendar;

/** The time: the server's, when a login told it, else the device's. */
public final class Clock {
    /** The server time at the moment elapsedRealtime was taken, or 0. */
    public static long serverTime;
    public static long elapsedRealtime;

    public static long now() {
        if (serverTime <= 0) return System.currentTimeMillis();
        return serverTime + SystemClock.elapsedRealtime() - elapsedRealtime;
    }

    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        a.setTimeInMillis(first);
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
