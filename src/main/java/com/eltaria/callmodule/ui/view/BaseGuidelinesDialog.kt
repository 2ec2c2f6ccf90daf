/*
 * A popup window that closes only through an explicit call. Ordinary dismiss requests are ignored
 * until dismissDialog sets a flag. Closing sets the activity window's alpha back to 1 and removes
 * its dim. Construction makes the popup focusable, stops outside touches from closing it, and
 * stores false in SettingsStore under the class's simple name.
 */
package com.eltaria.callmodule.ui.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import unnamed.SettingsStore

open class BaseGuidelinesDialog(context: Activity) : RelativePopupWindow(context) {
    private var isCanDismiss: Boolean = false
    private var activity: Activity
    private fun getTag(): String {
        return javaClass.simpleName
    }

    init {
        isFocusable = true
        isOutsideTouchable = false
        SettingsStore.putBool(getTag(), false)
        activity = context
    }

    override fun dismiss() {
        // Any dismiss call made before dismissDialog does nothing, and the popup stays open.
        if (isCanDismiss) {
            super.dismiss()
            setBackgroundAlpha(activity, 1f)
        }
    }

    fun dismissDialog() {
        isCanDismiss = true
        dismiss()
    }

    override fun getContentView(): View {
        // A fully transparent background is applied each time the content view is read.
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        return super.getContentView()
    }

    fun setBackgroundAlpha(activity: Activity, bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = activity.window
            .attributes
        lp.alpha = bgAlpha
        // Only an alpha of exactly 1 clears the dim flag; any other value, such as 0.5, adds it.
        if (bgAlpha == 1f) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) else activity.window.addFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        activity.window.attributes = lp
    }
}
