package com.eltaria.callmodule.flash

import unnamed.PhotoPicker
import unnamed.StringDecoder

/** After the flash permissions were asked for on switching flash on: keeps the switch as the grant left it. */
class CallFlashSettingFragmentInitViewCallback(private val fragment: CallFlashSettingFragment) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        PhotoPicker.putBoolean(StringDecoder.decode(""), granted)
        fragment.refreshSwitchState()
    }
}
