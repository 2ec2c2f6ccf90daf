package unnamed

import java.io.File

/** File helpers of the settings page (clear cache). */
object FileUtils {
    /** Deletes a directory and everything under it; true when nothing is left. */
    @JvmStatic
    fun deleteDir(dir: File?): Boolean = dir == null || !dir.exists() || dir.deleteRecursively()
}
