package unnamed;

/** Log tag of the SDK-version line written at start-up. */
public final class VersionReporter {
    public static final String tag = "SdkVersion";
}
