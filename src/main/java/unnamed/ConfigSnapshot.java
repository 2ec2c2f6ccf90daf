package unnamed;

/** The strategy part of an ad config answer, kept to compare with the next one. */
public class ConfigSnapshot {
    public String strategyKey;
    public int retryCount;
    public long savedAt;

    public ConfigSnapshot(AdConfig2 config) {
        if (config != null) {
            strategyKey = config.strategyKey;
            retryCount = config.retryCount;
        }
        savedAt = System.currentTimeMillis();
    }
}
