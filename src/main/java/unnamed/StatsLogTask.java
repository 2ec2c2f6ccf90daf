/*
 * Wraps one StatsLogger.log call as a ThreadUtils task: the logging runs in doInBackground, which
 * returns null, and onSuccess ignores that result.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;

/** Logs one stats event on an I/O thread. */
public final class StatsLogTask extends ThreadUtils.SimpleTask<Object> {
    public final StatsLogger logger;
    public final String eventId;

    public StatsLogTask(StatsLogger logger, String eventId) {
        this.logger = logger;
        this.eventId = eventId;
    }

    @Override
    public Object doInBackground() {
        logger.log(eventId);
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
