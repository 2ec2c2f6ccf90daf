/*
 * slowlyDisappear fades the panel out while sliding it up by its own height over 500 ms, then
 * hides it.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The one-key-fix panel of the fix tool; it can be flung away. */
class OnekeyFixConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun slowlyDisappear() {
        if (visibility != VISIBLE) return
        // Cancels a running animation so that calls do not stack.
        animate().cancel()
        animate().alpha(0f).translationY(-height.toFloat()).setDuration(500L).withEndAction {
            visibility = GONE
            // Restores alpha and offset so the panel looks normal if it is shown again.
            alpha = 1f
            translationY = 0f
        }.start()
    }
}
