/*
 * Dialog base tied to an Activity: a subclass supplies a layout resource and an init hook, and may
 * override the width, height, gravity, animation and vertical offset getters that setWindowSize
 * reads. When the dialog is first created, onCreate inflates the layout, sets it as content,
 * applies those window attributes, hands the view to init, and then registers the stored dismiss
 * listener. The fluent setters only record values, so dismissCallback must be called before
 * onCreate runs for its listener to be registered. showDialog and hideDialog guard show and
 * dismiss against a finishing or destroyed activity.
 */
package com.eltaria.callmodule.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.ColorInt

@Deprecated("Stop Use,exit for history class")
abstract class AppCompatDialog(private val activity: Activity) :
    androidx.appcompat.app.AppCompatDialog(activity) {

    private var mCloseClickListener: android.view.View.OnClickListener? = null
    private var mConfirmClickListener: android.view.View.OnClickListener? = null
    private var mCancelClickListener: android.view.View.OnClickListener? = null
    private var mDismissListener: DialogInterface.OnDismissListener? = null
    private var isAutoDismiss: Boolean = true


    /**
     * Layout resource id; 0 makes onCreate skip inflation, window sizing, init and listener
     * registration, leaving the dialog empty.
     */
    abstract val layout: Int

    abstract fun init(view: android.view.View)

    open fun getDialogWidth(): Int {
        return android.view.WindowManager.LayoutParams.MATCH_PARENT
    }

    open fun getDialogHeight(): Int {
        return android.view.WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 0 means no custom animation, because setWindowSize applies only values above 0.
     */
    open fun getDialogAnimation(): Int {
        return 0
    }

    open fun getDialogGravity(): Int {
        return android.view.Gravity.CENTER
    }

    /**
     * Written to the window's y attribute, where it acts as an offset from the position chosen by
     * getDialogGravity.
     */
    open fun getDistanceY(): Int {
        return 0
    }

    private fun initDefaultClick() {
        // Reads the field at the moment onCreate runs, so a dismiss listener set afterwards is not
        // registered.
        setOnDismissListener(mDismissListener)
    }

    fun closeBtnCallback(clickListener: android.view.View.OnClickListener): androidx.appcompat.app.AppCompatDialog {
        mCloseClickListener = clickListener
        return this
    }

    fun confirmClickCallback(clickListener: android.view.View.OnClickListener): AppCompatDialog {
        mConfirmClickListener = clickListener
        return this
    }

    fun cancelClickCallback(clickListener: android.view.View.OnClickListener): androidx.appcompat.app.AppCompatDialog {
        mCancelClickListener = clickListener
        return this
    }

    fun setAutoDissmiss(block: Boolean): androidx.appcompat.app.AppCompatDialog {
        isAutoDismiss = block
        return this
    }

    fun dismissCallback(listener: DialogInterface.OnDismissListener): androidx.appcompat.app.AppCompatDialog {
        mDismissListener = listener
        return this
    }

    fun showDialog() {
        // Skips when already visible, and when the activity is finishing or destroyed, so the
        // dialog never attaches to a window that is going away.
        if (!isShowing && !activity.isDestroyed && !activity.isFinishing) {
            show()
        }
    }

    fun hideDialog() {
        // Mirrors showDialog: dismisses only a visible dialog whose activity is still alive.
        if (isShowing && !activity.isDestroyed && !activity.isFinishing) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layout != 0) {
            // A null root means the layout's own root layout params are ignored; the window
            // attributes applied next decide the size.
            val mDialogView =
                LayoutInflater.from(getContext()).inflate(layout, null)
            setContentView(mDialogView)
            // Runs after setContentView and before init, so init sees the dialog already laid out
            // with its final window attributes.
            setWindowSize()
            init(mDialogView)
            initDefaultClick()
        }

    }

    open fun setWindowSize() {
        val window = getWindow() ?: return
        val alterDialogAnimation = getDialogAnimation()
        if (alterDialogAnimation > 0) {
            window.setWindowAnimations(alterDialogAnimation)
        }
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout's own background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window.attributes
        layoutParams.width = getDialogWidth()
        layoutParams.height = getDialogHeight()
        layoutParams.gravity = getDialogGravity()
        layoutParams.y = getDistanceY()
        // Reassigning the attributes object is what pushes the edited values to the window.
        window.attributes = layoutParams
    }

    open fun setBackgroundColor(@ColorInt color: Int) {
        val window = getWindow() ?: return
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
