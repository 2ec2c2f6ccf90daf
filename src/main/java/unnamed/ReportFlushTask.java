package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

public final class ReportFlushTask implements Runnable {
    public static final ReportFlushTask INSTANCE = new ReportFlushTask();

    @Override
    public final void run() {
        ReportRegistry.reporting.set(true);
        String data = ReportRegistry.getReportData();
        for (ReportRegistry.Reporter reporter : ReportRegistry.reporters) {
            reporter.report(data);
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        int size = ReportRegistry.reporters.size();
        ReportRegistry.reporters.clear();
        boolean isSuccess = !TextUtils.isEmpty(data);
        long spentTimeMilli = SystemClock.elapsedRealtime() - ReportRegistry.startTime;
        CoroutineLauncher.report(isSuccess, -1, spentTimeMilli);
    }
}
