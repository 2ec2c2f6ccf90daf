/*
 * Snapshot of whether the item at position in categoryId is playing.
 */
package com.eltaria.callmodule.ringtone.bean

import androidx.annotation.Keep

@Keep
data class PlayingState(
    val categoryId: Int,
    val isPlaying: Boolean,
    val position: Int,
)
