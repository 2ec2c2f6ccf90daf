package unnamed;

/** The state of the auto strategy: its request and the cache its files are kept in. */
public class ConfigStore3 {
    public final StrategyRequest request = new StrategyRequest();
    public final AdStrategyCache cache;

    public ConfigStore3() {
        if (AdStrategyCache.instance == null) AdStrategyCache.instance = new AdStrategyCache(AppBootstrap2.getApp());
        cache = AdStrategyCache.instance;
    }

    public static final class Provider {
        public static final ConfigStore3 store = new ConfigStore3();
    }
}
