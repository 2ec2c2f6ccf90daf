package unnamed;

/** The ad source id configs (AdSourceRegistry2), loaded from the cache once at start up (init) and again on each new config (reload). */
public class AdSourceIdConfigManager extends AdSourceRegistry2 {
    public static AdSourceIdConfigManager instance;

    public static synchronized AdSourceIdConfigManager getInstance() {
        init();
        return instance;
    }

    public static synchronized void init() {
        if (instance == null) reload();
    }

    public static synchronized void reload() {
        if (instance == null) {
            instance = new AdSourceIdConfigManager();
            AdSourceRegistry2.instance = instance;
        }
        loadSourceConfigs();
    }
}
