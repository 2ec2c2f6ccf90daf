/*
 * Feeds each file the theme video download flow emits, null included, into
 * SettingCallShowManager.applyDownloadedTheme with the stored activity and result callback.
 */
package com.eltaria.callmodule.guide

import androidx.fragment.app.FragmentActivity
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DownVideoCollector(
    private val activity: FragmentActivity,
    private val function: (success: Boolean) -> Unit
) :
    FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        SettingCallShowManager.applyDownloadedTheme(activity, value, function)
    }
}
