package callshow.common.function.shortcut

/** Where a shortcut / entry into the app comes from. */
enum class ShortcutType {
    SHORTCUT_CALL_SHOW, SHORTCUT_RINGTONE, HOME_PIN_SHORT_WIDGET, HOME_PUSH, DIALOG_CALL, NOTIFY_IMAGE, NOTIFY_PUSH_IMAGE
}
