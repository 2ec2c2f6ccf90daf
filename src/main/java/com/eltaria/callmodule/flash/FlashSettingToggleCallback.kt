/*
 * Handles the permission result for the flash switch. On a grant it tracks an event and saves the
 * switch flag as true; on a denial it tracks an event and sets the fragment's radio back to
 * closed.
 */
package com.eltaria.callmodule.flash

import unnamed.PhotoPicker
import unnamed.trackEventDefaults
import unnamed.StringDecoder

class FlashSettingToggleCallback(private val fragment: CallFlashSettingFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            // 权限已授予，保存开关为打开
            trackEventDefaults(StringDecoder.decode(""), StringDecoder.decode(
                ""), StringDecoder.decode(""))
            PhotoPicker.putBoolean(StringDecoder.decode(""), true)
        } else {
            // 权限未授予，开关回到关闭
            trackEventDefaults(StringDecoder.decode(""), StringDecoder.decode(
                ""), StringDecoder.decode(""))
            // Reads the fragment's binding, so it only works while the fragment's view still
            // exists.
            fragment.binding.rbClose.isChecked = true
        }
    }
}
