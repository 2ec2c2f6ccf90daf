/*
 * Parcelable ad-target record: page and redirect type codes, redirect URLs and an id, each
 * defaulting to empty or zero.
 */
package com.eltaria.callmodule.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Advertisement(
    var pageType: Int = 0,
    var redirectType: Int = 0,
    val redirectUrl: Array<String> = arrayOf(),
    val redirectId: String = "",
) : Parcelable
