/*
 * Keeps unreported session records in one shared list that SessionReportTask empties as it
 * reports.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The session records not reported yet. */
public final class SessionTracker {
    /**
     * A copy-on-write list, so removals never disturb an iteration already running.
     */
    public final List<SessionRecord> records = new CopyOnWriteArrayList<>();

    public static final class Holder {
        public static final SessionTracker INSTANCE = new SessionTracker();
    }
}
