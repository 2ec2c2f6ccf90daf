/*
 * Handles a permanent storage denial: it sends a default event and a timed event marked false,
 * writes nothing to ConfigStore2, and sets permissionGranted to true.
 */
package com.eltaria.callshow.module.launch

import unnamed.StringDecoder
import unnamed.trackEventDefaults
import unnamed.SensorsTrackUtils.trackEventWithDuration

class RequestStoragePermission3(private val viewModel: LaunchViewModel) : Function0<Unit> {
    override fun invoke() {
        trackEventDefaults(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        trackEventWithDuration(StringDecoder.decode(""), false)
        viewModel.permissionGranted.value = true
    }
}
