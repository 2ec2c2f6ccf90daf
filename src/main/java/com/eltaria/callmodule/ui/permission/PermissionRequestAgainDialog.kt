/*
 * Shows a non-cancelable permission dialog through the companion show(), which stores the
 * callback, puts the ringtone flag into the arguments and then shows the dialog. init() reads that
 * flag and, when it is true, replaces the text of every TextView that is a direct child of the
 * root view. onClick passes false to the callback for the close and give-up ids and true for the
 * open id, and dismisses in both cases.
 */
package com.eltaria.callmodule.ui.permission

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.R
import com.test.rommatch.dialog.PermissionRetainDialog
import unnamed.StringDecoder
import unnamed.analysisClickRecord
import unnamed.analysisRecord
import unnamed.withArguments
import kotlin.LazyThreadSafetyMode

class PermissionRequestAgainDialog(activity: FragmentActivity) : PermissionRetainDialog(activity) {

    // Read from the arguments set in show()
    private val isRingtone: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as Boolean
    }

    var open: ((um: Boolean) -> Unit)? = null

    companion object {

        /**
         * @params isRingtone 是否是铃声引导
         */
        fun show(
            activity: FragmentActivity,
            isRingtone: Boolean,
            open: (um: Boolean) -> Unit
        ): PermissionRequestAgainDialog {
            return PermissionRequestAgainDialog(activity).also {
                it.open = open
                // Within this class, dismiss() is called only from onClick.
                it.isCancelable = false
                // The arguments are set before show(), so the flag is in place when init() reads
                // it.
                it.withArguments(StringDecoder.decode("") to isRingtone)
                it.show(StringDecoder.decode(""))
            }
        }
    }

    override fun init(view: View?) {
        super.init(view)
        StringDecoder.decode("").analysisRecord()
        if (isRingtone) {
            if (view != null && view is ViewGroup) {
                val count = view.childCount
                // Only direct children are checked, so TextViews nested deeper keep their text.
                for (i in 0 until count) {
                    val child = view.getChildAt(i)
                    if (child is TextView) {
                        child.text = StringDecoder.decode("")
                    }
                }
            }
        }
    }

    override fun onClick(viewId: Int) {
        when (viewId) {
            R.id.close_iv,
            R.id.giveup -> {
                StringDecoder.decode("").analysisClickRecord(StringDecoder.decode(""))
                // open is nullable; a dialog built without show() only dismisses.
                open?.invoke(false)
                dismiss()
            }
            R.id.open -> {
                StringDecoder.decode("").analysisClickRecord(StringDecoder.decode(""))
                open?.invoke(true)
                dismiss()
            }
        }
    }
}
