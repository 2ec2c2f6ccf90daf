package unnamed

/** Whether the flag stored under the key is set (a permission the user has granted before). */
fun getPermission(key: String): Boolean = MmkvStore2.getBoolean(key, false)

/** Opens the system page for choosing the default phone app, for a result. */
fun androidx.fragment.app.Fragment.startSettingForResult(requestCode: Int) {
    val intent = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
        android.content.Intent(android.telecom.TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
            .putExtra(android.telecom.TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, requireContext().packageName)
    } else {
        android.content.Intent(android.provider.Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
    }
    try {
        startActivityForResult(intent, requestCode)
    } catch (e: android.content.ActivityNotFoundException) {
        startActivityForResult(android.content.Intent(android.provider.Settings.ACTION_SETTINGS), requestCode)
    }
}
