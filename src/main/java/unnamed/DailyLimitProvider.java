package unnamed;

/** The daily and total show limits of the ad config; off when either is not set. */
public class DailyLimitProvider implements AdProvider {
    public int dailyLimit;
    public int totalLimit;
    public boolean enabled;
}
