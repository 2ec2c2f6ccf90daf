package unnamed;

/** Reports one pending session record and drops it from the tracker. */
public final class SessionReportTask implements Runnable {
    public final SessionTracker tracker;
    public final SessionRecord record;

    public SessionReportTask(SessionTracker tracker, SessionRecord record) {
        this.tracker = tracker;
        this.record = record;
    }

    @Override
    public void run() {
        ReportClient.Holder.INSTANCE.report(record.eventName, record.params);
        tracker.records.remove(record);
    }
}
