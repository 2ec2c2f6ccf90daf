/*
 * Hands out a ColorDrawable filled with one of six fixed opaque colors, chosen at random on each
 * call.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import kotlin.jvm.JvmStatic
import kotlin.random.Random

object RandomColors {

    /**
     * The hex literals don't fit in Int, so toInt keeps their ARGB bits, which start with the full
     * alpha of FF.
     */
    val colors = intArrayOf(
        0xFFECB3FF.toInt(),
        0xFFFFDE8C.toInt(),
        0xFFA4E3EA.toInt(),
        0xFFFFB2EA.toInt(),
        0xFFFFADBB.toInt(),
        0xFF98CEFE.toInt()
    )

    @JvmStatic
    fun randomDrawable(): Drawable {
        val color = colors[Random.nextInt(colors.size) % colors.size]
        return ColorDrawable(color)
    }
}
