package unnamed

import android.content.Context
import android.os.Build
import androidx.core.content.PermissionChecker

object PermissionListChecker {
    @JvmField
    val permissionListOne = mutableListOf(
        StringDecoder.decode(encoded = ""),
        StringDecoder.decode(encoded = "")
    )
    @JvmField
    val permissionListTwo = listOf(
        StringDecoder.decode(encoded = ""),
        StringDecoder.decode(encoded = "")
    )
    @JvmField
    val permissionListThree = listOf(
        StringDecoder.decode(encoded = ""),
        StringDecoder.decode(encoded = ""),
        StringDecoder.decode(encoded = "")
    )
    @JvmField
    val permissionListFour = mutableListOf(StringDecoder.decode(encoded = ""))
    @JvmField
    val permissionListFive = mutableListOf(
        StringDecoder.decode(encoded = ""),
        StringDecoder.decode(encoded = ""),
        StringDecoder.decode(encoded = "")
    )
    @JvmField
    var permissionListSix = mutableListOf(
        StringDecoder.decode(encoded = ""),
        StringDecoder.decode(encoded = "")
    )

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
