package com.eltaria.callmodule.ui.permission.fake.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogAixiuSpecialPermissionBinding

import unnamed.BrandChecker
import unnamed.ContentQueryHelper
import unnamed.PermissionStateChecker
import unnamed.RomVersionChecker
import unnamed.StringDecoder
import unnamed.gone
import unnamed.visible

class AiXiuPermissionListActivity : BaseFakePermissionListActivity<DialogAixiuSpecialPermissionBinding>() {

    companion object {
        fun newInstance(fragment: Fragment?, requestCode: Int) {
            fragment?.startActivityForResult(Intent(fragment.requireContext(), AiXiuPermissionListActivity::class.java), requestCode)
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getPadding(): Rect =
        Rect(resources.getDimensionPixelOffset(R.dimen.base_dp_32), 0, resources.getDimensionPixelOffset(R.dimen.base_dp_32), 0)

    override fun getBinding(inflater: LayoutInflater): DialogAixiuSpecialPermissionBinding {
        val view = inflater.inflate(R.layout.dialog_aixiu_special_permission, null, false)
        // Look up every required child; the first missing one is reported by its resource name
        var id = R.id.iv_close
        val ivClose = view.findViewById<ImageView>(id)
        if (ivClose != null) {
            id = R.id.iv_flow_system_permission
            val ivFlowSystemPermission = view.findViewById<ImageView>(id)
            if (ivFlowSystemPermission != null) {
                id = R.id.iv_open_system_permission
                val ivOpenSystemPermission = view.findViewById<ImageView>(id)
                if (ivOpenSystemPermission != null) {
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
                                            return DialogAixiuSpecialPermissionBinding(
                                                view as LinearLayout,
                                                ivClose, ivFlowSystemPermission, ivOpenSystemPermission,
                                                llFlowPermission, llSystemPermission,
                                                tvOpenFlowPermission, tvOpenSystemPermission, tvTip, tvTitle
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
        throw NullPointerException(StringDecoder.decode("") + view.resources.getResourceName(id))
    }

    override fun initData() {
        var flag = false
        if (RomUtils.isXiaomi()) {
            var supported = false
            ContentQueryHelper.queryFirstString(this) { _, packageName ->
                supported = packageName.orEmpty().contains(StringDecoder.decode(""))
            }
            flag = supported
        } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
            flag = try {
                RomVersionChecker.isRomVersionAtLeast()
            } catch (err: Exception) {
                false
            }
        }
        if (flag) {
            binding.llFlowPermission.gone()
        }
    }

    override fun initView() {
        binding.tvTitle.setText(StringDecoder.decode("")+AppUtils.getAppName() + StringDecoder.decode(""))
        binding.ivClose.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.tvOpenSystemPermission.setOnClickListener {
            jumpToSystemSettingPage()
        }
        binding.tvOpenFlowPermission.setOnClickListener {
            jumpToFlowWindowPage()
        }
        changeUiState()
    }

    private fun offState(tv: TextView, iv: ImageView) {
        tv.visible()
        iv.gone()
    }

    private fun onState(tv: TextView, iv: ImageView) {
        tv.gone()
        iv.visible()
    }

    override fun changeUiState() {
        if (PermissionStateChecker.isSystemPermissionGranted(this)) {
            onState(binding.tvOpenSystemPermission, binding.ivOpenSystemPermission)
        } else {
            offState(binding.tvOpenSystemPermission, binding.ivOpenSystemPermission)
        }

        if (PermissionStateChecker.isFlowPermissionGranted(this)) {
            onState(binding.tvOpenFlowPermission, binding.ivFlowSystemPermission)
        } else {
            offState(binding.tvOpenFlowPermission, binding.ivFlowSystemPermission)
        }
    }
}
