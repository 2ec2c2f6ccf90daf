/*
 * Shows a centered dialog-style list of a system permission and a floating-window permission, with
 * one open button per permission that calls the inherited jump method for its settings page. A
 * fragment starts it for a result through newInstance, and the close icon finishes it with
 * RESULT_OK. getBinding builds the view tree, and initView wires the clicks and sets the first
 * state. Rather than swapping in a grant icon, changeUiState restyles each button through onState
 * or offState. initData may hide the floating-window row on some ROMs.
 */
package com.eltaria.callmodule.ui.permission.fake.activity

import android.content.Intent
import android.graphics.Color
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

import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogXingyunSpecialPermissionBinding

import kotlin.jvm.internal.Ref

import unnamed.BrandChecker
import unnamed.PermissionStateChecker
import unnamed.RomVersionChecker
import unnamed.ContentQueryHelper
import unnamed.StringDecoder
import unnamed.AnimationUtil

class XingyunPermissionListActivity : BaseFakePermissionListActivity<DialogXingyunSpecialPermissionBinding>() {

    // Inflates the layout and binds every required view; a missing view fails with its resource name.
    override fun getBinding(inflater: LayoutInflater): DialogXingyunSpecialPermissionBinding {
        // Inflated without a parent, so the root's XML layout parameters are not applied here.
        val view: View = inflater.inflate(R.layout.dialog_xingyun_special_permission, null, false)
        // viewId always holds the id of the latest lookup; if a lookup returns null, the throw
        // below names that first missing view, e.g. R.id.tv_tip when only tv_tip is absent.
        var viewId = R.id.iv_close
        val ivClose = view.findViewById<ImageView>(viewId)
        if (ivClose != null) {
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
                                    // A root that is not a ConstraintLayout fails here with a
                                    // ClassCastException instead of the named exception.
                                    return DialogXingyunSpecialPermissionBinding(
                                        view as ConstraintLayout,
                                        ivClose, llFlowPermission, llSystemPermission,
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
        // Reached only after a null lookup; the id is turned into its package:type/name form for
        // the message.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    companion object {
        fun newInstance(mFragment: Fragment?, requestCode: Int) {
            // A null fragment makes the call a no-op; an unattached one throws from
            // requireContext.
            mFragment?.startActivityForResult(
                Intent(mFragment.requireContext(), XingyunPermissionListActivity::class.java),
                requestCode
            )
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        binding.ivClose.setOnClickListener {
            // Reports RESULT_OK whatever the permission state, so the caller cannot read the grant
            // state from the result code.
            this.setResult(RESULT_OK)
            this.finish()
        }
        binding.tvOpenSystemPermission.setOnClickListener {
            jumpToSystemSettingPage()
        }
        binding.tvOpenFlowPermission.setOnClickListener {
            jumpToFlowWindowPage()
        }

        changeUiState()
    }

    override fun changeUiState() {
        // The same button serves both states: granted disables it through onState, so it can't be
        // tapped again, and not granted re-enables it through offState.
        if (PermissionStateChecker.isSystemPermissionGranted(this)) {
            onState(binding.tvOpenSystemPermission)
        } else {
            offState(binding.tvOpenSystemPermission)
        }

        if (PermissionStateChecker.isFlowWindowPermissionGranted(this)) {
            onState(binding.tvOpenFlowPermission)
        } else {
            offState(binding.tvOpenFlowPermission)
        }
    }

    override fun initData() {
        // Hide the floating-window permission row when video ringtones are supported
        var needRemoveFloatPermission =
            if (RomUtils.isXiaomi()) {
                // element starts false and is read as soon as queryFirstString returns, so only a
                // value the callback set during that call hides the row.
                val isSupport = Ref.BooleanRef()
                ContentQueryHelper.queryFirstString(this, VideoRingtoneSupportCallback(isSupport))
                isSupport.element
            } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
                // Any exception from the version check leaves the floating-window row visible.
                try {
                    RomVersionChecker.instance.isRomVersionAtLeast()
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }

        if (needRemoveFloatPermission) {
            // The row, including its button that changeUiState still restyles, is hidden for good;
            // nothing here shows it again.
            AnimationUtil.setGone(binding.llFlowPermission)
        }

    }

    override fun getPadding(): Rect {
        // Left and right get base_dp_32 as whole pixels; top and bottom stay 0.
        val dp32 = R.dimen.base_dp_32
        return Rect(
            resources.getDimensionPixelOffset(dp32),
            0,
            resources.getDimensionPixelOffset(dp32),
            0
        )
    }

    /**
     * Not granted: the button is tappable, with the bg_xingyun_btn background and white text.
     */
    private fun offState(view: TextView) {
        view.isEnabled = true
        view.setBackgroundResource(R.drawable.bg_xingyun_btn)
        view.setTextColor(Color.WHITE)
    }

    /**
     * Granted: the button is disabled and its background removed, and the text color is parsed
     * from a StringDecoder result; parseColor throws if that result is not a valid color string.
     */
    private fun onState(view: TextView) {
        view.isEnabled = false
        view.background = null
        view.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }
}
