package unnamed;

/** How many times the permission auto-fix has run on this device (kept in the app's key-value store). */
public final class SharedPrefsReader {
    private static final String KEY_FIX_COUNT = "permission_fix_count";

    public static int getCount() {
        return MmkvStore2.getInt(KEY_FIX_COUNT, 0);
    }

    /** The count, as reported with the auto-fix result. */
    public static int read() {
        return getCount();
    }
}
