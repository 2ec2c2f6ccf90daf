package com.eltaria.push.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How often a push config was shown today and when last (kept per config in MMKV). */
@Parcelize
data class PushBehaviorCache(val id: Int, val showTimes: Int, val lastPushTime: Long) : Parcelable
