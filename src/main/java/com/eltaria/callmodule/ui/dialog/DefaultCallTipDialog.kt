/*
 * Shows a tip dialog whose title and body are chosen by a type code. Each body wraps an app name
 * between two decoded strings: for type 1 the name comes from AppUtils, and for type 2 it is
 * looked up for the activity's own package. The binding is built from the inflated LinearLayout
 * root and its four text views.
 */
package com.eltaria.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogDefaultcallTipBinding
import unnamed.AnimationUtil
import unnamed.StringDecoder

class DefaultCallTipDialog(
    val type: Int,
    val activity: Activity
) : BindingDialog<DialogDefaultcallTipBinding>(activity) {

    override fun initBinding() {
        val view = layoutInflater.inflate(R.layout.dialog_defaultcall_tip, null, false)
        // Fails with the resource name of the first view missing from the layout
        fun missingView(id: Int) =
            NullPointerException(StringDecoder.decode("") + view.resources.getResourceName(id))

        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel) ?: throw missingView(R.id.tv_cancel)
        val tvContent = view.findViewById<TextView>(R.id.tv_content) ?: throw missingView(R.id.tv_content)
        val tvFix = view.findViewById<TextView>(R.id.tv_fix) ?: throw missingView(R.id.tv_fix)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title) ?: throw missingView(R.id.tv_title)
        // The root is cast to LinearLayout, so a layout whose root is another type throws
        // ClassCastException once all four lookups have succeeded.
        val binding = DialogDefaultcallTipBinding(
            view as LinearLayout,
            tvCancel,
            tvContent,
            tvFix,
            tvTitle
        )
        this@DefaultCallTipDialog.binding = binding
    }

    @SuppressLint("")
    override fun initView() {
        // Any type other than 1 or 2 falls into the empty else, which leaves both title and
        // content as the layout defines them.
        when (type) {
            1 -> {
                binding.tvTitle.text = StringDecoder.decode("")
                binding.tvContent.text =
                    StringDecoder.decode("") + AppUtils.getAppName() + StringDecoder.decode("")
            }
            2 -> {
                binding.tvTitle.text = StringDecoder.decode("")
                // Type 2 passes the activity and its packageName to AnimationUtil, so the name
                // shown is the one that helper returns for the running app's package.
                binding.tvContent.text =
                    StringDecoder.decode("") + AnimationUtil.getAppNameByPackage(activity, activity.packageName) + StringDecoder.decode(
                        ""
                    )
            }
            else -> {
            }
        }
    }


}
