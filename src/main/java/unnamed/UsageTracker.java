/*
 * Counts uses per day of the year and keeps the count and its day in SharedPreferences under
 * decoded keys. The constructor loads both values, and recordUsage increments the count on success
 * or restarts it at 1 on a new day. persist writes both values back. The inner UsageTask measures
 * the time since startTime, records and persists, posts the duration and count to an event
 * runnable, then dispatches usageTask again.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Calendar;

public class UsageTracker {

    public static final String emptyKey = StringDecoder.decode("");
    public int count;
    public long startTime;
    public long duration;
    public boolean active;
    public final String key;
    public PreferenceStore3 prefs;
    public RepeatingTimer state;
    public static final String[] EMPTY_STRINGS;
    public int day;
    public final Runnable usageTask;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        EMPTY_STRINGS = new String[0];
    }


    public UsageTracker(String key) {
        this.key = key;
        usageTask = new UsageTrackerTask(this);
        startTime = 0L;
        duration = 0L;
        active = false;
        prefs = new PreferenceStore3(AppBootstrap2.getApp(), StringDecoder.decode(""));
        count = prefs.preferences.getInt(StringDecoder.decode(""), 0);
        day = prefs.preferences.getInt(StringDecoder.decode(""), 0);
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        // A stored day other than today resets the count, but only in memory until persist is
        // called.
        if (day != today) {
            count = 0;
            day = today;
        }
    }

    public final void recordUsage(boolean success) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        if (day == today) {
            if (success) {
                count += 1;
            }
        } else {
            // A new day restarts the count at 1 even when success is false, so the
            // recordUsage(false) call in UsageTask still counts on a day change. For example,
            // stored day 40 and today 41 give count 1 and day 41.
            count = 1;
            day = today;
        }
    }

    public final long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    public final void persist() {
        String countKey = StringDecoder.decode("");
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putInt(countKey, count);
        // Each value uses its own editor and commit, which writes synchronously.
        editor.commit();
        String dayKey = StringDecoder.decode("");
        SharedPreferences.Editor dayEditor = prefs.preferences.edit();
        dayEditor.putInt(dayKey, day);
        dayEditor.commit();
    }

    public final boolean isExcluded(String name) {
        for (String excl : EMPTY_STRINGS) {
            if (name.contains(excl)) {
                return true;
            }
        }
        return false;
    }

    public class UsageTask implements Runnable {
        public UsageTask() {
        }

        @Override
        public void run() {
            duration = getElapsedTime();
            recordUsage(false);
            persist();

            AsyncExecutor.execute(
                    new EventTrackingRunnable(duration, count));

            TaskDispatcher.dispatch(usageTask, true);
        }
    }

}
