/*
 * Dialog base built on a view binding: subclasses create the binding in initBinding, and onCreate
 * then sets its root as content, runs initView and applies the default full-width, centred window
 * layout. binding is lateinit and assigned only inside initBinding, so reading it before the
 * dialog's first creation throws. setFullScreen and setWrapContent change size and dim amount;
 * call them after show, because setWindowSize runs during onCreate and resets width and gravity.
 */
package com.eltaria.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.eltaria.callmodule.R

abstract class BindingDialog<V : ViewBinding>(context: Context) :
    androidx.appcompat.app.AppCompatDialog(context) {

    lateinit var binding: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, which reads binding.root.
        initBinding()
        setContentView(binding.root)
        initView()
        // Runs last, so its width and gravity override any window settings made in initView.
        setWindowSize()
    }

    // show() runs onCreate, which creates the binding
    fun showAndGetBinding(): V {
        show()
        return binding
    }

    abstract fun initBinding()

    abstract fun initView()

    open fun setWindowSize() {
        val window: Window = window ?: return
        // Transparent background removes the default dialog frame around the binding's root.
        window.setBackgroundDrawableResource(R.color.transparent)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER
        window.attributes = lp
    }

    fun setFullScreen() {
        val window: Window = window ?: return
        // Dim of 0.7 on the scale from 0 (no dimming) to 1 (fully dark).
        window.setDimAmount(0.7f)
        window.setBackgroundDrawableResource(R.color.transparent)
        val attrs = window.attributes
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attrs
    }

    fun setWrapContent() {
        val window: Window = window ?: return
        // Lighter dim than setFullScreen: 0.5 on the same 0-to-1 scale.
        window.setDimAmount(0.5f)
        window.setBackgroundDrawableResource(R.color.transparent)
        val attrs = window.attributes
        attrs.width = WindowManager.LayoutParams.WRAP_CONTENT
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attrs
    }
}
