package unnamed;

public final class DefaultCoroutineScope extends NetworkRequestBase {
    private DefaultCoroutineScope() {
        super(AppContext.getApp());
    }

    @Override
    public String getBaseUrl() {
        return null;
    }

    public static class Instance {
        public static final DefaultCoroutineScope INSTANCE;

        static {
            INSTANCE = new DefaultCoroutineScope();
        }

    }
}
