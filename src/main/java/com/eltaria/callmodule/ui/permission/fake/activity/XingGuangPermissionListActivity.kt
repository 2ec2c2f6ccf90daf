/*
 * Shows a centered dialog-style list of two permissions, a system permission and a floating-window
 * permission, each with an open button wired to the inherited jumpToSystemSettingPage or
 * jumpToFlowWindowPage. A fragment starts it for a result through newInstance, and the close icon
 * finishes it with RESULT_OK. getBinding builds the view tree. initView wires the clicks and sets
 * the first state through changeUiState, which shows either the open button or a granted icon for
 * each permission. initData may hide the whole floating-window row, depending on ROM and brand
 * checks.
 */
package com.eltaria.callmodule.ui.permission.fake.activity

import android.content.Intent
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import callshow.common.util.videoringtone.VideoRingtoneSupportCallback

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogXingguangSpecialPermissionBinding

import kotlin.jvm.internal.Ref

import unnamed.BrandChecker
import unnamed.PermissionStateChecker
import unnamed.RomVersionChecker
import unnamed.ContentQueryHelper
import unnamed.StringDecoder
import unnamed.AnimationUtil

class XingGuangPermissionListActivity : BaseFakePermissionListActivity<DialogXingguangSpecialPermissionBinding>() {


    companion object {
        /**
         * The result goes back to this fragment under requestCode. A null fragment makes the call
         * do nothing, and requireContext throws if the fragment is not attached.
         */
        fun newInstance(mFragment: Fragment?, requestCode: Int) {
            mFragment?.startActivityForResult(
                Intent(mFragment.requireContext(), XingGuangPermissionListActivity::class.java),
                requestCode
            )
        }
    }

    // Inflates the layout and binds every required view; a missing view fails with its resource name.
    override fun getBinding(inflater: LayoutInflater): DialogXingguangSpecialPermissionBinding {
        // Inflating with a null parent means the root's XML layout parameters are not applied
        // here; the base class gets a detached view.
        val view: View = inflater.inflate(R.layout.dialog_xingguang_special_permission, null, false)
        // viewId is reassigned before each lookup, so when a lookup returns null and control falls
        // out of the chain, it still holds the id of the first missing view. For example, if
        // iv_icon is absent, the message ends with the resource name of R.id.iv_icon.
        var viewId = R.id.iv_close
        val ivClose = view.findViewById<ImageView>(viewId)
        if (ivClose != null) {
            viewId = R.id.iv_flow_grant
            val ivFlowGrant = view.findViewById<ImageView>(viewId)
            if (ivFlowGrant != null) {
                viewId = R.id.iv_icon
                val ivIcon = view.findViewById<ImageView>(viewId)
                if (ivIcon != null) {
                    viewId = R.id.iv_system_grant
                    val ivSystemGrant = view.findViewById<ImageView>(viewId)
                    if (ivSystemGrant != null) {
                        viewId = R.id.ll_flow_permission
                        val llFlowPermission = view.findViewById<LinearLayout>(viewId)
                        if (llFlowPermission != null) {
                            viewId = R.id.ll_system_permission
                            val llSystemPermission = view.findViewById<LinearLayout>(viewId)
                            if (llSystemPermission != null) {
                                viewId = R.id.tv_open_flow_permission
                                val tvOpenFlowPermission = view.findViewById<TextView>(viewId)
                                if (tvOpenFlowPermission != null) {
                                    viewId = R.id.tv_open_system_permission
                                    val tvOpenSystemPermission = view.findViewById<TextView>(viewId)
                                    if (tvOpenSystemPermission != null) {
                                        viewId = R.id.tv_tip
                                        val tvTip = view.findViewById<TextView>(viewId)
                                        if (tvTip != null) {
                                            viewId = R.id.tv_title
                                            val tvTitle = view.findViewById<TextView>(viewId)
                                            if (tvTitle != null) {
                                                // The root must be a ConstraintLayout; any other
                                                // root type fails here with a ClassCastException
                                                // rather than the named exception below.
                                                return DialogXingguangSpecialPermissionBinding(
                                                    view as ConstraintLayout,
                                                    ivClose, ivFlowGrant, ivIcon, ivSystemGrant,
                                                    llFlowPermission, llSystemPermission,
                                                    tvOpenFlowPermission, tvOpenSystemPermission,
                                                    tvTip, tvTitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the saved id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        // The title is the app name from AppUtils placed between two StringDecoder results.
        binding.tvTitle.text = StringBuilder().append(StringDecoder.decode("")).append(AppUtils.getAppName()).append(StringDecoder.decode(""))
        binding.ivClose.setOnClickListener {
            // Closing always reports RESULT_OK, whatever the permission state, so the result code
            // alone does not tell the caller whether anything was granted.
            this.setResult(RESULT_OK)
            this.finish()
        }
        binding.tvOpenSystemPermission.setOnClickListener {
            jumpToSystemSettingPage()
        }
        binding.tvOpenFlowPermission.setOnClickListener {
            jumpToFlowWindowPage()
        }

        // Applies the starting state once the listeners exist; changeUiState can be called again
        // later to refresh it.
        changeUiState()
    }

    override fun changeUiState() {
        // For each permission exactly one of the button and the grant icon is visible: granted
        // shows the icon, not granted shows the button.
        if (PermissionStateChecker.isSystemPermissionGranted(this)) {
            AnimationUtil.setGone(binding.tvOpenSystemPermission)
            AnimationUtil.setVisible(binding.ivSystemGrant)
        } else {
            AnimationUtil.setVisible(binding.tvOpenSystemPermission)
            AnimationUtil.setGone(binding.ivSystemGrant)
        }

        if (PermissionStateChecker.isFlowWindowPermissionGranted(this)) {
            AnimationUtil.setGone(binding.tvOpenFlowPermission)
            AnimationUtil.setVisible(binding.ivFlowGrant)
        } else {
            AnimationUtil.setVisible(binding.tvOpenFlowPermission)
            AnimationUtil.setGone(binding.ivFlowGrant)
        }
    }

    override fun initData() {
        // Hide the floating-window permission row when video ringtones are supported
        var needRemoveFloatPermission =
            if (RomUtils.isXiaomi()) {
                // BooleanRef starts false. The callback gets the same ref, and element is read
                // right after queryFirstString returns, so only a value set during that call
                // counts; if nothing sets it, the row stays.
                val isSupport = Ref.BooleanRef()
                ContentQueryHelper.queryFirstString(this, VideoRingtoneSupportCallback(isSupport))
                isSupport.element
            } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
                // A failing version check counts as false, which keeps the floating-window row
                // visible.
                try {
                    RomVersionChecker.instance.isRomVersionAtLeast()
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }

        if (needRemoveFloatPermission) {
            // Hiding the row also hides its button and icon, even though changeUiState keeps
            // toggling them; nothing here shows the row again.
            AnimationUtil.setGone(binding.llFlowPermission)
        }
    }

    override fun getPadding(): Rect {
        // Left and right get the base_dp_35 dimension converted to whole pixels by
        // getDimensionPixelOffset; top and bottom stay 0.
        val dp35 = R.dimen.base_dp_35
        return Rect(
            resources.getDimensionPixelOffset(dp35),
            0,
            resources.getDimensionPixelOffset(dp35),
            0
        )
    }

}
