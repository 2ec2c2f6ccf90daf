/*
 * Chooses the next step of startSettingCallShow from whether a theme is set: true starts downVideo
 * with the callback, and false reports false at once.
 */
package com.eltaria.callmodule.guide

import androidx.fragment.app.FragmentActivity

class SettingCallShowStartCallback(
    private val activity: FragmentActivity,
    private val callback: (success: Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isSet: Boolean) {
        if (isSet) {
            SettingCallShowManager.downVideo(activity, callback)
        } else {
            callback(false)
        }
    }

}
