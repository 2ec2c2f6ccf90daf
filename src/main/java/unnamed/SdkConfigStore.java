package unnamed;

/** Keeps the SDK layer's config where its readers take it (CommonUtils.appInfo). */
public final class SdkConfigStore {
    private SdkConfigStore() {
    }

    public static void save(AppConfig config) {
        CommonUtils.appInfo = config;
    }
}
