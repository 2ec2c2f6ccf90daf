/*
 * Answers device-brand checks by comparing Build.BRAND case-insensitively against two decoded
 * brand strings. isSpecialBrand also accepts the RomUtils OPPO and OnePlus checks.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.RomUtils

object BrandChecker {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: BrandChecker get() = this

    private val primaryBrand = StringDecoder.decode("")
    private val secondaryBrand = StringDecoder.decode("")

    @JvmStatic
    fun isSpecialBrand(): Boolean {
        return RomUtils.isOppo() ||
            RomUtils.isOneplus() ||
            secondaryBrand.equals(Build.BRAND, ignoreCase = true)
    }

    @JvmStatic
    fun isHonor(): Boolean = isPrimaryBrand()

    fun isPrimaryBrand(): Boolean {
        return primaryBrand.equals(Build.BRAND, ignoreCase = true)
    }
}
