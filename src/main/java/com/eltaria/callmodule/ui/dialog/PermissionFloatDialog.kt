/*
 * Shows a full-screen permission guide as an activity. onCreate inflates the layout and binds the
 * bottom and center included layouts by hand, checking every child view. If any view is missing it
 * throws a NullPointerException carrying that view's resource name. On success it fills in the app
 * name and version, and points both center buttons at showBottomGuideView. That method swaps the
 * center guide for the bottom close button, whose click finishes the activity. Because binding is
 * lateinit, showBottomGuideView works only after onCreate has bound the views.
 */
package com.eltaria.callmodule.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.AppUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogFloatPermissionBinding
import com.eltaria.callmodule.databinding.DialogLayoutFloatPermissionStyleBottomBinding
import com.eltaria.callmodule.databinding.DialogLayoutFloatPermissionStyleCenterBinding

import unnamed.StringDecoder

class PermissionFloatDialog : AppCompatActivity() {

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as the application context,
         * start this screen; without it Android rejects such a start.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, PermissionFloatDialog::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only on the path where every view lookup succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFloatPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and set as the content view later, once the
        // bindings are built.
        val rootView = layoutInflater.inflate(R.layout.dialog_float_permission,null,false)
        // Binds the included layouts by hand and reports the first missing view
        var missingId = R.id.layout_bottom
        val bottomView = rootView.findViewById<View>(missingId)
        if (bottomView != null) {
            // A wrong view type here fails with ClassCastException rather than the
            // NullPointerException path below.
            val bottomLayout = bottomView as RelativeLayout
            // The same RelativeLayout is passed for both constructor parameters.
            val bottomBinding = DialogLayoutFloatPermissionStyleBottomBinding(bottomLayout, bottomLayout)
            missingId = R.id.layout_center
            val centerView = rootView.findViewById<View>(missingId)
            if (centerView != null) {
                val centerLayout = centerView as ConstraintLayout
                // childId is overwritten before each lookup inside the center layout, so on
                // failure it names the first null child; e.g. if iv_logo is missing, childId is
                // still R.id.iv_logo when the throw runs.
                var childId = R.id.cl_toast_container
                val toastContainer = centerView.findViewById<ConstraintLayout>(childId)
                if (toastContainer != null) {
                    childId = R.id.iv_close
                    val closeIcon = centerView.findViewById<ImageView>(childId)
                    if (closeIcon != null) {
                        childId = R.id.iv_logo
                        val logoIcon = centerView.findViewById<ImageView>(childId)
                        if (logoIcon != null) {
                            childId = R.id.ll_content
                            val contentLayout = centerView.findViewById<LinearLayout>(childId)
                            if (contentLayout != null) {
                                childId = R.id.lottie_view
                                val lottieView = centerView.findViewById<LottieAnimationView>(childId)
                                if (lottieView != null) {
                                    childId = R.id.tv_app_name
                                    val appNameText = centerView.findViewById<TextView>(childId)
                                    if (appNameText != null) {
                                        childId = R.id.tv_app_version
                                        val appVersionText = centerView.findViewById<TextView>(childId)
                                        if (appVersionText != null) {
                                            childId = R.id.tv_open
                                            val openText = centerView.findViewById<TextView>(childId)
                                            if (openText != null) {
                                                childId = R.id.tv_title
                                                val titleText = centerView.findViewById<TextView>(childId)
                                                if (titleText != null) {
                                                    // The argument order must match the constructor's
                                                    // parameter order.
                                                    val centerBinding = DialogLayoutFloatPermissionStyleCenterBinding(
                                                        centerLayout, centerLayout, toastContainer, closeIcon,
                                                        logoIcon, contentLayout, lottieView, appNameText,
                                                        appVersionText, openText, titleText
                                                    )
                                                    binding = DialogFloatPermissionBinding(
                                                        rootView as ConstraintLayout, bottomBinding, centerBinding
                                                    )
                                                    setContentView(binding.root)
                                                    binding.centerBinding.appNameText.text = AppUtils.getAppName()
                                                    // A decoded prefix is joined to the version name
                                                    // from AppUtils.
                                                    binding.centerBinding.appVersionText.text =
                                                        StringDecoder.decode("") + AppUtils.getAppVersionName()

                                                    // Close and open do the same thing: neither finishes
                                                    // the activity directly, and both only switch to the
                                                    // bottom guide.
                                                    binding.centerBinding.closeButton.setOnClickListener {
                                                        showBottomGuideView()
                                                    }
                                                    binding.centerBinding.openButton.setOnClickListener {
                                                        showBottomGuideView()
                                                    }
                                                    // Returning here skips the throws below; reaching
                                                    // past the nested ifs means some lookup returned
                                                    // null.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when the center layout exists but one of its children is missing;
                // getResourceName gives the "package:id/entry" form, e.g. ending in
                // ":id/tv_title".
                val resourceName = centerView.resources.getResourceName(childId)
                throw NullPointerException(StringDecoder.decode("") + resourceName)
            }
        }
        // Reached when layout_bottom or layout_center is missing; missingId is still whichever id
        // failed.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    /**
     * Hides the center guide with GONE so it frees its space, then reveals the bottom close
     * button. Each call replaces the button's listener, so calling it twice leaves one listener
     * that finishes the activity.
     */
    fun showBottomGuideView(){
        binding.centerBinding.guideLayout.visibility = View.GONE
        binding.bottomBinding.closeButton.visibility = View.VISIBLE
        binding.bottomBinding.closeButton.setOnClickListener {
            finish()
        }
    }
}
