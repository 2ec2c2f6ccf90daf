package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Those waiting for the device-risk data, and the state of its one-time report. */
public final class ReportRegistry {
    public static final String tag = "ReportRegistry";
    public static final List<Reporter> reporters = new CopyOnWriteArrayList<>();
    public static final AtomicBoolean reporting = new AtomicBoolean(false);
    public static final AtomicBoolean sent = new AtomicBoolean(false);
    public static final AtomicBoolean fallbackSent = new AtomicBoolean(false);
    public static long startTime;
    /** The device-risk data once the risk service has produced it. */
    public static volatile String reportData = "";

    public interface Reporter {
        void report(String data);
    }

    public static String getReportData() {
        return reportData;
    }
}
