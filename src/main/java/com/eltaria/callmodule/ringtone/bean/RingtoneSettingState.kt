/*
 * Setting outcome for the item at position, with a flag and a message.
 */
package com.eltaria.callmodule.ringtone.bean

import androidx.annotation.Keep

@Keep
data class RingtoneSettingState(
    val isSuccess: Boolean,
    val message: String,
    val position: Int,
)
