package unnamed;

import androidx.annotation.NonNull;

/**
 * Gives ImageLoader2 the Config passed in at construction, or a new default Config when that was
 * null; the owner argument is not stored.
 */
public class ConfigBuilderFactory implements ImageLoader2.ClientBuilderFactory {

    public final Config resultHolder;

    public ConfigBuilderFactory(ConfigOwner owner, Config resultHolder) {
        this.resultHolder = resultHolder;
    }

    @NonNull
    @Override
    public Config build() {
        return resultHolder != null ? resultHolder : new Config();
    }
}
