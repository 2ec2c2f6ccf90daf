package unnamed;

import com.blankj.utilcode.util.ThreadUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Reports stats events and pending session records.
 */
public class StatsReporter {

    public static final String tag = StringDecoder.decode("");
    // Session Info
    public static SessionInfo sessionInfo;
    // Session Timer
    public static Timer timer;

    /**
     * Log the stats data for custom event id.
     *
     * @param eventId - The custom event id
     */
    public static void logEvent(final String eventId) {
        if (AppBootstrap2.isDebug()) {
            StringDecoder.decode("");
        }
        final AdConfig config = AppBootstrap2.appConfig;
        final boolean enable = config != null ? config.isEnabled : false;
        if (enable) {
            String logTag = tag;
            boolean debugEnabled = Constants.debugEnabled;
            StatsLogger logger = new StatsLogger(logTag);
            ThreadUtils.executeByIo(new StatsLogTask(logger, eventId));
        }
    }

    /**
     * Posts the pending session records, sends the report and logs a dated event.
     */
    public static void reportSession() {
        if (AppBootstrap2.getApp() != null) {
            SessionTracker tracker = SessionTracker.Holder.INSTANCE;
            for (SessionRecord record : tracker.records) {
                TaskRunner.execute(new SessionReportTask(tracker, record));
            }
            JSONObject params = new JSONObject();
            String key = StringDecoder.decode("");
            String clientTag = ReportClient.tag;
            ReportClient.Holder.INSTANCE.report(key, params);
        }
        final Date date = new Date();
        logEvent(new SimpleDateFormat(StringDecoder.decode("")).format(date)
                + StringDecoder.decode(""));
    }
}
