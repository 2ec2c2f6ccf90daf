package unnamed;

/** The ad source id configs (AdSourceRegistry2), loaded from the cache at start up and on each new config. */
public class AdSourceIdConfigManager extends AdSourceRegistry2 {
    public static AdSourceIdConfigManager instance;

    public static synchronized AdSourceIdConfigManager getInstance() {
        if (instance == null) init();
        return instance;
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new AdSourceIdConfigManager();
            AdSourceRegistry2.instance = instance;
        }
        loadSourceConfigs();
    }

    public static synchronized void reload() {
        init();
    }
}
