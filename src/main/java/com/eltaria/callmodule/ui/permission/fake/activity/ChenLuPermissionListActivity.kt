/*
 * Shows a centered dialog-style activity that lists two special permissions, system settings and
 * the floating window, each with its own button. getBinding inflates the layout and binds its
 * views by hand. initData hides the system-settings row on devices judged to support video
 * ringtones. initView sets the title and click handlers, then calls changeUiState. changeUiState
 * switches each button between an actionable look and a disabled look, depending on whether that
 * permission is currently granted.
 */
package com.eltaria.callmodule.ui.permission.fake.activity

import android.annotation.SuppressLint
import android.app.Activity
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

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogChenluSpecialPermissionBinding

import unnamed.BrandChecker as BrandUtils
import unnamed.PermissionStateChecker as PermissionStateUtils
import unnamed.RomVersionChecker as RomVersionUtils
import unnamed.StringDecoder
import unnamed.XiaomiRingtoneQuery
import unnamed.gone

class ChenLuPermissionListActivity : BaseFakePermissionListActivity<DialogChenluSpecialPermissionBinding>() {


    override fun getGravity() = Gravity.CENTER

    /**
     * Insets the content by base_dp_35 on the left and right, with no top or bottom padding.
     */
    override fun getPadding() = Rect(resources.getDimensionPixelOffset(R.dimen.base_dp_35), 0, resources.getDimensionPixelOffset(R.dimen.base_dp_35), 0)

    override fun getBinding(inflater: LayoutInflater): DialogChenluSpecialPermissionBinding {
        val view = inflater.inflate(R.layout.dialog_chenlu_special_permission, null, false)
        // 逐个查找必需的子控件，缺失时抛出带资源名的异常
        var id = R.id.cl_dialog
        // id is reassigned before every lookup, so when a lookup fails it still holds the id of
        // the first missing view, and the exception below can name it.
        val clDialog = view.findViewById<ConstraintLayout>(id)
        if (clDialog != null) {
            id = R.id.iv_close
            val ivClose = view.findViewById<ImageView>(id)
            if (ivClose != null) {
                id = R.id.ll_flow_permission
                val llFlowPermission = view.findViewById<LinearLayout>(id)
                if (llFlowPermission != null) {
                    id = R.id.ll_system_permission
                    val llSystemPermission = view.findViewById<LinearLayout>(id)
                    if (llSystemPermission != null) {
                        id = R.id.tv_open_flow_permission
                        val tvOpenFlowPermission = view.findViewById<TextView>(id)
                        if (tvOpenFlowPermission != null) {
                            id = R.id.tv_open_system_permission
                            val tvOpenSystemPermission = view.findViewById<TextView>(id)
                            if (tvOpenSystemPermission != null) {
                                id = R.id.tv_tip
                                val tvTip = view.findViewById<TextView>(id)
                                if (tvTip != null) {
                                    id = R.id.tv_title
                                    val tvTitle = view.findViewById<TextView>(id)
                                    if (tvTitle != null) {
                                        id = R.id.view_line
                                        val viewLine = view.findViewById<View>(id)
                                        if (viewLine != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's root element must be a ConstraintLayout
                                            // or this cast throws.
                                            return DialogChenluSpecialPermissionBinding(
                                                view as ConstraintLayout,
                                                clDialog, ivClose, llFlowPermission, llSystemPermission,
                                                tvOpenFlowPermission, tvOpenSystemPermission, tvTip, tvTitle, viewLine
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
        // getResourceName returns the full package:type/entry name of the first view that was not
        // found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initData() {
        // 支持视频铃声的机型隐藏系统权限项
        var isSupport = false
        if (RomUtils.isXiaomi()) {
            var xiaomiSupport = false
            // The query reports its first string through the callback, and any non-empty value
            // counts as support.
            XiaomiRingtoneQuery.queryFirstString(this) { value ->
                xiaomiSupport = !value.isNullOrEmpty()
            }
            isSupport = xiaomiSupport
        } else if (RomUtils.isHuawei() || BrandUtils.isPrimaryBrand()) {
            // If the version check throws, isSupport stays false and the system-settings row
            // remains visible.
            try {
                isSupport = RomVersionUtils.isRomVersionAtLeast()
            } catch (e: Exception) {
            }
        }
        // The divider is hidden together with the row, so no stray line is left above or below the
        // remaining flow-permission row.
        if (isSupport) {
            binding.llSystemPermission.gone()
            binding.viewLine.gone()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The title is the app name wrapped between two decoded text fragments.
        binding.tvTitle.text = StringDecoder.decode("") + AppUtils.getAppName() + StringDecoder.decode("")
        binding.ivClose.setOnClickListener {
            // Closing always reports RESULT_OK to the launching fragment, whether or not the
            // permissions were granted.
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.tvOpenSystemPermission.setOnClickListener {
            jumpToSystemSettingPage()
        }
        binding.tvOpenFlowPermission.setOnClickListener {
            jumpToFlowWindowPage()
        }

        // Called last so the buttons match the real permission state the first time the dialog
        // appears.
        changeUiState()
    }

    /**
     * 关闭状态
     */
    private fun offState(tvOpen: TextView) {
        // Not-granted look: the button stays clickable, with the drawable background and white
        // text, so tapping it opens the matching settings page.
        tvOpen.isEnabled = true
        tvOpen.text = StringDecoder.decode("")
        tvOpen.setBackgroundResource(R.drawable.bg_chenlu_btn)
        tvOpen.setTextColor(Color.WHITE)
    }

    /**
     * 开启状态
     */
    private fun onState(tvOpen: TextView) {
        // Granted look: the button is disabled so further taps do nothing, and its background is
        // removed.
        tvOpen.isEnabled = false
        tvOpen.text = StringDecoder.decode("")
        tvOpen.setBackground(null)
        tvOpen.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    override fun changeUiState() {
        // Each permission is checked on its own; for example, with system settings granted and
        // floating window not, the system button is disabled and the floating-window button stays
        // active.
        if (PermissionStateUtils.hasSystemSettingPermission(this)) {
            onState(binding.tvOpenSystemPermission)
        } else {
            offState(binding.tvOpenSystemPermission)
        }
        if (PermissionStateUtils.hasFlowWindowPermission(this)) {
            onState(binding.tvOpenFlowPermission)
        } else {
            offState(binding.tvOpenFlowPermission)
        }
    }

    companion object {
        fun newInstance(fragment: Fragment?, reqCode: Int) {
            // A null fragment starts nothing; otherwise reqCode is passed through, so the result
            // returns to that fragment's onActivityResult.
            fragment?.startActivityForResult(Intent(fragment.requireContext(), ChenLuPermissionListActivity::class.java), reqCode)
        }
    }
}
