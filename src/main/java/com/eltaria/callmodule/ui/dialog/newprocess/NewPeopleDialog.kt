/*
 * Base for the guide dialogs: a full-screen, transparent, undimmed window that back presses and
 * outside taps cannot close, with the binding type left to subclasses.
 */
package com.eltaria.callmodule.ui.dialog.newprocess

import android.app.Activity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.eltaria.callmodule.R
import com.eltaria.callmodule.ui.dialog.BindingDialog

abstract class NewPeopleDialog<V : ViewBinding>(activity: Activity) : BindingDialog<V>(activity) {

    /**
     * Public, so callers can reach the owning activity.
     */
    val activity: Activity = activity

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun setWindowSize() {
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // A dim amount of 0 leaves the activity beneath fully visible.
        window?.setDimAmount(0f)
    }

}
