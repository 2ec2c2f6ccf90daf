package com.eltaria.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How often the widget offer was shown today, and when last. */
@Parcelize
class WidgetShowCount(val showCount: Int, val lastShowTime: Long) : Parcelable
