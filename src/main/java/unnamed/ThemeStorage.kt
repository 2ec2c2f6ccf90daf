/*
 * Singleton that builds file paths under StringChecker.baseDir() or the external pictures folder
 * by joining decoded fixed segments, names and File.separator. Some builders only concatenate
 * strings, while others create the directory first with mkdirs or mkdir before returning the path.
 * prepareCacheFile also saves its path in MmkvStore under themeFileName. currentTheme and
 * downloadedThemes are mutable state shared by every caller of the object.
 */
package unnamed

import com.blankj.utilcode.util.PathUtils
import com.eltaria.callmodule.data.model.ThemeData
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.CopyOnWriteArrayList

object ThemeStorage {
    /**
     * Returns the object itself for callers expecting an instance accessor.
     */
    val instance: ThemeStorage get() = this


    var currentTheme: ThemeData? = null

    init {
        // 结果未使用
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    var themeDirName: String = StringDecoder.decode("")
    var themeFileName: String = StringDecoder.decode("")

    /**
     * Copy-on-write: iterators see a snapshot while other threads add themes, and each write
     * copies the backing array.
     */
    var downloadedThemes: CopyOnWriteArrayList<ThemeData> = CopyOnWriteArrayList()

    @JvmStatic
    fun getCacheFilePath(): String {
        return StringChecker.baseDir() +
                File.separator +
                StringDecoder.decode("")
    }

    /**
     * 根据名称拼接本地文件路径，不创建目录
     */
    @JvmStatic
    fun getCacheFileByName(fileName: String): String {
        // Only concatenates; no directory is created, so the caller must ensure it exists before
        // writing.
        return StringChecker.baseDir() +
                File.separator +
                StringDecoder.decode("") +
                fileName +
                StringDecoder.decode("")
    }

    /**
     * 通过文件名获取到来电秀素材文件路径
     */
    @JvmStatic
    fun getThemeFileByName(fileName: String): String {
        // ensureThemeDir creates the theme directory first, so the returned path's parent exists.
        return ensureThemeDir() +
                File.separator +
                StringDecoder.decode("") +
                fileName +
                StringDecoder.decode("")
    }

    /**
     * 获取来电秀素材文件路径
     */
    @JvmStatic
    fun getThemeFilePath(): String {
        return ensureThemeDir() +
                File.separator +
                StringDecoder.decode("")
    }

    /**
     * 根据文件名获取保存到相册图片文件路径
     */
    fun getPicturesFilePath(fileName: String): String {

        val fileDir = PathUtils.getExternalPicturesPath() +
                File.separator +
                StringDecoder.decode("")

        val file = File(fileDir)

        // mkdirs also creates missing parents; its result is ignored, so an existing directory is
        // fine.
        file.mkdirs()

        return file.absolutePath +
                File.separator +
                fileName +
                StringDecoder.decode("")
    }

    /**
     * 生成缓存文件路径并保存
     */
    fun prepareCacheFile(fileName: String): String {

        val cacheDir = ensureCacheDir()

        val filePath = cacheDir +
                File.separator +
                fileName +
                StringDecoder.decode("")

        // Stored under the themeFileName key, so each call overwrites the previously saved path.
        MmkvStore.putString(
            themeFileName,
            filePath
        )

        return filePath
    }

    /**
     * 拼接素材文件路径
     * 其实就是路径的拼接
     */
    fun buildThemeFilePath(themeLink: String): String {
        // Pure concatenation; unlike buildCacheFilePath, no directory is created.
        return StringChecker.baseDir() +
                File.separator +
                StringDecoder.decode("") +
                themeLink +
                StringDecoder.decode("")
    }

    /**
     * 获取缓存目录路径，目录不存在时创建
     */
    fun ensureCacheDir(): String {

        val cacheDir = StringChecker.baseDir() +
                File.separator +
                StringDecoder.decode("")

        val file = File(cacheDir)

        // Runs on every call; mkdirs simply returns false when the directory already exists.
        file.mkdirs()

        return cacheDir
    }

    /**
     * 拼接缓存目录下的文件路径
     * 其实就是路径的拼接
     */
    fun buildCacheFilePath(themeLink: String): String {
        return ensureCacheDir() +
                File.separator +
                StringDecoder.decode("") +
                themeLink +
                StringDecoder.decode("")
    }

    /**
     * 逐级创建目录后拼接文件路径
     */
    fun getNestedThemePath(themeLink: String): String {

        val basePath = StringChecker.baseDir()

        val themeDir = File(basePath)
        // The base is created before the subdirectory because mkdir, unlike mkdirs, does not
        // create missing parents.
        if (!themeDir.exists()) {
            themeDir.mkdir()
        }

        val cacheDir = basePath +
                File.separator +
                StringDecoder.decode("")

        val cacheFile = File(cacheDir)
        if (!cacheFile.exists()) {
            cacheFile.mkdir()
        }

        // themeLink is appended without a decoded suffix, unlike the other file builders.
        return cacheDir +
                File.separator +
                themeLink +
                ""
    }

    fun ensureThemeDir(): String {
        val themeDir = StringChecker.baseDir() +
                File.separator +
                StringDecoder.decode("")

        // 创建目录
        File(themeDir).mkdirs()

        return themeDir
    }

    /**
     * 逐级创建目录后拼接文件路径
     */
    fun getNestedThemeDirPath(themeSign: String): String {

        val basePath = StringChecker.baseDir()

        val themeDir = File(basePath)
        if (!themeDir.exists()) {
            // Unlike getNestedThemePath, the base uses mkdirs, so missing ancestors are created
            // too.
            themeDir.mkdirs()
        }

        val cacheDir = basePath +
                File.separator +
                StringDecoder.decode("")

        val cacheFile = File(cacheDir)
        if (!cacheFile.exists()) {
            cacheFile.mkdir()
        }

        return cacheDir +
                File.separator +
                themeSign +
                ""
    }

    /**
     * 根据文件名生成绝对路径
     */
    fun getThemeAbsolutePath(themeName: String): String {

        val fileDir = StringChecker.baseDir() +
                File.separator +
                StringDecoder.decode("")

        val file = File(fileDir)

        file.mkdirs()

        // absolutePath resolves the directory, so the result is absolute even if the base was
        // relative.
        return file.absolutePath +
                File.separator +
                themeName +
                StringDecoder.decode("")
    }

    /**
     * HALF_UP replaces DecimalFormat's default HALF_EVEN, so a tie at the last shown digit, like
     * 2.5 with no decimals, rounds to 3, not 2.
     */
    val decimalFormat = DecimalFormat(StringDecoder.decode("")).apply {
        roundingMode = RoundingMode.HALF_UP
    }
}
