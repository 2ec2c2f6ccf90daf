package unnamed;

/** The name of the SDK layer's log file (hidden in the code). */
public final class LogFileConfig {
    public static String fileName = StringDecoder.decode("");

    private LogFileConfig() {
    }
}
