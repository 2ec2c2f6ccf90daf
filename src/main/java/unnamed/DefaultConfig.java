package unnamed;

public final class DefaultConfig implements SharingStrategy {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
