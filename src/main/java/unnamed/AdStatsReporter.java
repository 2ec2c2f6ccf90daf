package unnamed;

/** The reporter of ad statistics, one for the app (reports are not sent anywhere here). */
public final class AdStatsReporter {
    private static final AdStatsReporter INSTANCE = new AdStatsReporter();

    public static AdStatsReporter getInstance(Object key) {
        return INSTANCE;
    }

    public static AdStatsReporter of(Object source) {
        return INSTANCE;
    }
}
