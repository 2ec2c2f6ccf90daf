package unnamed;

/** Posted when a new ad config was applied. */
public class ConfigUpdatedEvent {
    public final AdConfig2 config;

    public ConfigUpdatedEvent(AdConfig2 config) {
        this.config = config;
    }
}
