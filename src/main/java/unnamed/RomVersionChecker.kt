/*
 * Tells whether the device ROM version is at least a fixed version. It splits both versions into
 * segments and compares them pairwise. It also exposes a ROM key and the external video content
 * URI.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.RomUtils

object RomVersionChecker {
    val instance: RomVersionChecker get() = this

    val romKey = StringDecoder.decode("")
    val videoContentUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    fun isRomVersionAtLeast(): Boolean {
        // Missing ROM info counts as not new enough.
        val info = RomUtils.getRomInfo() ?: return false // 如果 info 为空或不存在，则提前退出函数
        val v1 = info.version
        val v2 = StringDecoder.decode("")

        val parts1 = v1.split(StringDecoder.decode("")).toTypedArray()
        val parts2 = v2.split(StringDecoder.decode("")).toTypedArray()

        val minLength = parts1.size.coerceAtMost(parts2.size)

        var result = -1
        for (i in 0 until minLength) {
            // Segment length is compared first, so a longer segment counts as larger. Numerically
            // "10" beats "9", even though "10" sorts before "9" as text. Only segments of equal
            // length fall through to plain string comparison.
            result = parts1[i].length - parts2[i].length
            if (result != 0) {
                break
            }
            result = parts1[i].compareTo(parts2[i])
            if (result != 0) {
                break
            }
        }
        // If every shared segment matches, the version with more segments counts as newer. Three
        // segments against two gives true, and equal counts give true.
        return if (result != 0) {
            result >= 0
        } else {
            parts1.size - parts2.size >= 0
        }
    }
}
