package unnamed;

public interface EventLogger {
   boolean ready = init();

    static boolean init() {
        StringDecoder.decode("");
        return true;
    }

    int logEvent(final String category, final String message, final String adUnitId, final boolean showInLogcat, final boolean showInConsole);

    void logError(final String category, final String adUnitId, final String message, final int level, final String errorDescription);

    void logMessage(final String category, final String message, final String adUnitId);
}
