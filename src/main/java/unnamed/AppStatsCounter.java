package unnamed;

/** The app's usage counter, handed once to the process lifecycle (see {@link #registered}). */
public final class AppStatsCounter {
    public static boolean registered;
    private static final AppStatsCounter INSTANCE = new AppStatsCounter();

    public static AppStatsCounter getInstance() {
        return INSTANCE;
    }
}
