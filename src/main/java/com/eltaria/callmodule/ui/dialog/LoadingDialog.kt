/*
 * Shows a loading dialog over a light dim, with optional custom text and an optional background.
 * The spinner animation starts in init and pauses on dismiss. The base dismiss runs only while the
 * owning activity is neither finishing nor destroyed, and any exception it throws is just printed.
 */
package com.eltaria.callmodule.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

import callshow.common.view.LoadingView

import com.eltaria.callmodule.R

import unnamed.StringDecoder

class LoadingDialog(val activity: Activity,private val loadingText: String, private val showBackground: Boolean) :
    AppCompatDialog(activity) {

    private lateinit var loadingView: LoadingView

    override val layout: Int
        get() = R.layout.dialog_call_load

    override fun init(view: View) {
        window?.setDimAmount(0.2f)
        loadingView = view.findViewById<LoadingView>(R.id.loading_view)
        val title = view.findViewById<TextView>(R.id.dialog_video_loading_title)
        // An empty loadingText keeps whatever title the layout already defines.
        if (loadingText.isNotEmpty()) {
            title.text = loadingText
        }
        if (showBackground) {
            loadingView.setBackgroundResource(R.drawable.bg_dialog_loading)
        }
        loadingView.startAnimations()
    }

    override fun dismiss() {
        // dismiss can be called before init has run, so the lateinit view is checked first.
        if (this::loadingView.isInitialized) {
            loadingView.pauseAnimations()
        }
        if (!activity.isDestroyed && !activity.isFinishing) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                e.printStackTrace()
            }

        }

    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both dimensions size to the content.
     */
    override fun getDialogHeight(): Int = -2

    override fun getDialogWidth(): Int = -2

}
