package unnamed;

/** Handles the analytics SDK's config (SensorsConfig.handler). */
public interface ConfigHandler {
}
