package unnamed;

/** Sends the crash reports that the handler saved; no crash-report server stands in here, so nothing is sent. */
public class CrashReportThread extends Thread {
    public final CrashHandler handler;

    public CrashReportThread(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Logger2.logInfo(CrashHandler.LOG_TAG, handler.logDirectory, this);
    }
}
