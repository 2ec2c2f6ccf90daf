package com.eltaria.callmodule.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The number of a call that has just ended, handed to the after-call page. */
@Parcelize
data class CallEndedData(val phoneNumber: String = "") : Parcelable
