/*
 * Holds an Int count and a Long value and makes the pair Parcelable, so it can be passed in an
 * Intent or Bundle. Writing and reading must use the same field order.
 */
package com.eltaria.callshow.main

import android.os.Parcel
import android.os.Parcelable

import unnamed.StringDecoder

class AdShowCount(
    val todayCount: Int,
    val lastTimed: Long
) : Parcelable {

    override fun toString(): String {
        return StringDecoder.decode("").plus(todayCount).plus("")
            .plus(lastTimed).plus(')')
    }

    /**
     * Reads the Int first and then the Long, mirroring writeToParcel; changing the order on only
     * one side would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        lastTimed = parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(todayCount)
        parcel.writeLong(lastTimed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdShowCount> {
        override fun createFromParcel(parcel: Parcel): AdShowCount {
            return AdShowCount(parcel)
        }

        override fun newArray(size: Int): Array<AdShowCount?> {
            return arrayOfNulls(size)
        }
    }

}
