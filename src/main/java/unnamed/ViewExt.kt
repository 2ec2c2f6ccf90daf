@file:JvmName("ViewExt")

package unnamed

import android.view.View

/** Visibility and size helpers of the app's views. */
fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.visible() = setVisible()

fun View.gone() = setGone()

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** For a ConstraintLayout Group: shows or hides all its views. */
fun View.showGroup() = setVisible()

fun View.hideGroup() = setGone()

/** dp to px on the device's screen. */
fun dp2px(dp: Int): Int = DensityUtils.dpToPx(dp.toFloat())

val Int.dp: Int get() = dp2px(this)
