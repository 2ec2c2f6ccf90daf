package unnamed

import android.content.Context

/** Screen measures that DeviceInfoHelper reads: density and the navigation bar's height. */
object ScreenUtils {
    val density: Float
        get() = DensityUtils.density

    /** The navigation bar's height from the system's dimen, or -1 when the system has none. */
    fun getNavBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    /** A dp count (what every caller of DeviceInfoHelper.getDimenPixels passes) in pixels. */
    fun getDimenPx(context: Context, dp: Int): Int = DensityUtils.dp2px(context, dp.toFloat())

    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else -1
    }
}
