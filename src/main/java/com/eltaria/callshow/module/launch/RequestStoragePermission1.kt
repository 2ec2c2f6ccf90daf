/*
 * Handles the granted outcome of the storage request: it records a timed event marked true, stores
 * true in ConfigStore2, sends a default event, then sets permissionGranted to true.
 */
package com.eltaria.callshow.module.launch

import unnamed.ConfigStore2
import unnamed.StringDecoder
import unnamed.trackEventDefaults
import unnamed.SensorsTrackUtils.trackEventWithDuration

class RequestStoragePermission1(private val viewModel: LaunchViewModel) : Function0<Unit> {
    override fun invoke() {
        trackEventWithDuration(StringDecoder.decode(""), true)
        ConfigStore2.putBoolean(StringDecoder.decode(""), true)
        trackEventDefaults(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        viewModel.permissionGranted.value = true
    }
}
