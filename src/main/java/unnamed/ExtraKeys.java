package unnamed;

/** Keys of the extras the permission and call screens pass in their intents. */
public final class ExtraKeys {
    public static final String KEY_SHOW_SKIP_BUTTON = "extra_show_skip_button";
    /** What RomPermissionManager's requests set: whether the permission list shows its skip button. */
    public static final String FLAG = KEY_SHOW_SKIP_BUTTON;
    public static final String CALL_ENDED_DATA = "extra_call_ended_data";
    /** The text the automatic guide shows: none of its own. */
    public static final String GUIDE_TYPE = "";
}
