package unnamed

import java.io.File

/** File helpers of the theme setting. */
object StorageUtil {
    /** Makes sure the file exists (with its folders); true when it does. */
    @JvmStatic
    fun checkFileCreate(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        if (file.exists()) return true
        return try {
            file.parentFile?.mkdirs()
            file.createNewFile()
        } catch (e: Exception) {
            false
        }
    }
}
