package unnamed;

/** The name of the SDK layer's log file. */
public final class LogFileConfig {
    public static String fileName = "sdk.log";

    private LogFileConfig() {
    }
}
