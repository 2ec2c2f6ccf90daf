package unnamed

import com.eltaria.callmodule.guide.flash.NewUserFlashViewModel

/**
 * Handles the result of the new-user flash permission request. It dismisses the model's permission
 * dialog and logs the outcome. On full grant it saves flash settings, posts an event, stores a
 * flag and posts true to the flash state; otherwise it only posts false.
 */
class NewUserFlashCallback(val model: NewUserFlashViewModel) : PermissionResultCallback3 {
    override fun onPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
    ) {

        // Dismissal allows state loss, so it does not fail if the host has already saved its
        // state.
        model.permissionDialog?.dismissAllowingStateLoss()
        // Only allGranted is read. grantedList and deniedList are ignored, so a partial grant
        // takes the denied branch.
        if (allGranted) {
            trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to StringDecoder.decode(""),
            )
            FlashSettingsSaver.save(StringDecoder.decode(""), 8)
            EventBusHelper.postString(StringDecoder.decode(""), "")
            PhotoPicker.putBoolean(StringDecoder.decode(""), true)
            model._flashEnabledState.postValue(true)
        } else {
            trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to StringDecoder.decode(""),
            )

            model._flashEnabledState.postValue(false)


        }
    }
}
