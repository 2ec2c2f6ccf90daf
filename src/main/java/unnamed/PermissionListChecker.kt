/*
 * Holds fixed lists of permission names and checks whether a whole list is granted using
 * PermissionChecker. Lists One, Four and Five are mutable and Six can also be reassigned, but
 * nothing here changes them.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.core.content.PermissionChecker

object PermissionListChecker {
    @JvmField
    val permissionListOne = mutableListOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    @JvmField
    val permissionListTwo = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    @JvmField
    val permissionListThree = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    @JvmField
    val permissionListFour = mutableListOf(StringDecoder.decode(""))
    @JvmField
    val permissionListFive = mutableListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    @JvmField
    var permissionListSix = mutableListOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    /**
     * Returns true for an empty list and, below API 23, for any list, since every entry is
     * skipped. Otherwise it returns false at the first entry that is not PERMISSION_GRANTED, which
     * includes denials reported through app ops.
     */
    fun checkAllGranted(list:List<String>, context:Context):Boolean{
        val iterator = list.iterator()
        while (iterator.hasNext()){
            val next = iterator.next()
            if (Build.VERSION.SDK_INT<23)continue
            val int = PermissionChecker.checkSelfPermission(context, next)
            if(int!=PermissionChecker.PERMISSION_GRANTED)return false
        }
        return true
    }
}
