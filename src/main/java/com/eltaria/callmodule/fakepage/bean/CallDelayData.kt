/*
 * Keep-annotated delay option holding a label, a time value and a mutable selection flag.
 */
package com.eltaria.callmodule.fakepage.bean

import androidx.annotation.Keep

@Keep
data class CallDelayData(val title: String, val time: Long, var isSelect: Boolean)
