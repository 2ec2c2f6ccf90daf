package unnamed;

import android.util.Log;

/** Logs a custom stats event and reports it. */
public final class StatsLogger {
    public final String tag;

    public StatsLogger(String tag) {
        this.tag = tag;
    }

    public void log(String eventId) {
        Log.i(tag, eventId);
        ReportClient.Holder.INSTANCE.report(eventId, null);
    }
}
