package unnamed;

/** Options of the AdConfig setup. */
public final class AdConfigSpec {
    private AdConfigSpec() {
    }

    public enum Option {
    }
}
