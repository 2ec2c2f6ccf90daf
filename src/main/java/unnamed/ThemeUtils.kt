package unnamed

import com.eltaria.callmodule.data.model.ThemeData
import java.io.File

/**
 * Where a theme's files go when it is set: the paths the call screen reads (ThemeStorage) for the
 * call show of everyone and of chosen contacts, and the ringtone, cover and wallpaper files.
 */
object ThemeUtils {
    /** The category id whose list is not cached (a hidden value: lives with ""). */
    @JvmField
    val themeTypeId: String = StringDecoder.decode("")

    /** The WeChat call-show theme being set. */
    @JvmField
    var settingWxTheme: ThemeData? = null

    private fun dir(name: String): String =
        (StringChecker.baseDir() + File.separator + name).also { File(it).mkdirs() }

    @JvmStatic
    fun getThemeVideoPath(id: String?): String = ThemeStorage.getThemeFilePath()

    @JvmStatic
    fun getContactThemeVideoPath(id: String): String = ThemeStorage.getThemeFileByName(id)

    @JvmStatic
    fun getImagePath(): String = ThemeStorage.getCacheFilePath()

    @JvmStatic
    fun getCoverPath(): String = ThemeStorage.getCacheFilePath()

    @JvmStatic
    fun getContactCoverPath(id: String): String = ThemeStorage.getCacheFileByName(id)

    @JvmStatic
    fun getCoverDir(): String = StringChecker.baseDir()

    @JvmStatic
    fun getRingPath(id: String): String = dir("ring") + File.separator + id + ".m4a"

    @JvmStatic
    fun getRingtonePath(name: String): String = dir("ringtone") + File.separator + name + ".m4a"

    @JvmStatic
    fun getWallpaperPath(title: String?): String = dir("wallpaper") + File.separator + title + ".mp4"
}
