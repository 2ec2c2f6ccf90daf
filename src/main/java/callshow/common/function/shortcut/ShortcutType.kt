package callshow.common.function.shortcut

/**
 * Where a shortcut / entry into the app comes from. LaunchActivity and ShortcutIntentHelper branch on the ordinal (0 to
 * 21); the types 2 to 15 and 21 are named by no file, so they stand here by their ordinal.
 */
enum class ShortcutType {
    SHORTCUT_CALL_SHOW, SHORTCUT_RINGTONE,
    TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7, TYPE_8, TYPE_9, TYPE_10, TYPE_11, TYPE_12, TYPE_13, TYPE_14, TYPE_15,
    HOME_PIN_SHORT_WIDGET, HOME_PUSH, DIALOG_CALL, NOTIFY_IMAGE, NOTIFY_PUSH_IMAGE, TYPE_21
}
