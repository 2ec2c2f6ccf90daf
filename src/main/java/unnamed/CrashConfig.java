package unnamed;

/** Crash-report settings: the report level of the crash handler. */
public final class CrashConfig {
    public static int level = 0;
}
