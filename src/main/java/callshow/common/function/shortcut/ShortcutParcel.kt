/*
 * Carries a shortcut's type, name, paths and config id as a Parcelable. writeToParcel and
 * createFromParcel must handle the same five fields in the same order, or each read picks up the
 * wrong value.
 */
package callshow.common.function.shortcut

import android.os.Parcel
import android.os.Parcelable

import unnamed.StringDecoder
import unnamed.StringUtils2

class ShortcutParcel(val id: ShortcutType,
                     val name: String,
                     val jumpPath: String = "",
                     val tabPath: String = "",
                     val configId: Int = -1
) : Parcelable {

    /**
     * Builds a debug string from id, name and tabPath only; jumpPath and configId are left out.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(""))
        builder.append(id)
        builder.append(StringDecoder.decode(""))
        StringUtils2.appendDecodedSuffix(builder, name, "")
        return StringUtils2.appendDecodedSuffixTwo(builder, tabPath, "")
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is written by its name, and the reader rebuilds it with valueOf.
        out.writeString(id.name)
        out.writeString(name)
        out.writeString(jumpPath)
        out.writeString(tabPath)
        out.writeInt(configId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShortcutParcel> {
        override fun createFromParcel(parcel: Parcel): ShortcutParcel {
            // This throws if the string is null or matches no ShortcutType constant.
            val id = ShortcutType.valueOf(parcel.readString()!!)
            // Missing strings become empty, the same as the constructor defaults for the two
            // paths.
            val name = parcel.readString() ?: ""
            val jumpPath = parcel.readString() ?: ""
            val tabPath = parcel.readString() ?: ""
            val configId = parcel.readInt()
            return ShortcutParcel(id, name, jumpPath, tabPath, configId)
        }

        override fun newArray(size: Int): Array<ShortcutParcel?> = arrayOfNulls(size)
    }
}
