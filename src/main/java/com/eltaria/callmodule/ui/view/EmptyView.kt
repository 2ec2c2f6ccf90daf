/*
 * Builds its content in code: one image, centred and offset by the base_dp_41 dimension. show and
 * hide switch its visibility.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.eltaria.callmodule.R

/** Shown in place of a list that has nothing in it. */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val icon = ImageView(context)
        icon.setImageResource(R.mipmap.empty_logo)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        lp.topMargin = resources.getDimensionPixelOffset(R.dimen.base_dp_41)
        addView(icon, lp)
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        // GONE rather than INVISIBLE, so the empty view takes no space in the layout.
        visibility = GONE
    }
}
