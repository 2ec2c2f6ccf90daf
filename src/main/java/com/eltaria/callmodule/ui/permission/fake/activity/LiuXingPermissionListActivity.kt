package com.eltaria.callmodule.ui.permission.fake.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogLiuxingSpecialPermissionBinding
import kotlin.jvm.internal.Ref
import unnamed.BrandChecker
import unnamed.CommonUtils
import unnamed.ContentQueryHelper
import unnamed.PermissionStateChecker
import unnamed.RomVersionChecker
import unnamed.StringDecoder

/**
 * 权限开启页
 * 显示悬浮窗权限、系统权限按钮，点击后可跳转到悬浮窗界面或系统界面
 */
class LiuXingPermissionListActivity : BaseFakePermissionListActivity<DialogLiuxingSpecialPermissionBinding>() {
    private fun offState(tvOffAction: TextView){
        tvOffAction.isEnabled = true
        tvOffAction.setBackgroundResource(R.drawable.shape_corn8_ec0c88)
        tvOffAction.setTextColor(Color.WHITE)
    }

    private fun onState(tvOnAction: TextView){
        tvOnAction.isEnabled = false
        tvOnAction.background = null
        tvOnAction.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    override fun changeUiState() {
        if (PermissionStateChecker.isSystemPermissionGranted(this)) {
            onState(binding.tvOpenSystemPermission)
        } else {
            offState(binding.tvOpenSystemPermission)
        }
        if (PermissionStateChecker.isFlowPermissionGranted(this)) {
            onState(binding.tvOpenFlowPermission)
        } else {
            offState(binding.tvOpenFlowPermission)
        }
    }

    override fun getPadding(): Rect {
        val padding = resources.getDimensionPixelOffset(R.dimen.base_dp_44)
        return Rect(padding, 0, padding, 0)
    }

    override fun initData() {
        var canFlowWindowPermission = false
        if (RomUtils.isXiaomi()) {
            val hasXiaomiPermission = Ref.BooleanRef()
            ContentQueryHelper.queryFirstString(this@LiuXingPermissionListActivity) { _, result ->
                hasXiaomiPermission.element = !result.isNullOrEmpty()
            }
            canFlowWindowPermission = hasXiaomiPermission.element
        } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
            try {
                canFlowWindowPermission = RomVersionChecker.isRomVersionAtLeast()
            } catch (e: Exception) {
            }
        }
        if (canFlowWindowPermission) {
            CommonUtils.setGone(binding.llFlowPermission)
        }
    }

    override fun initView() {
        binding.ivClose.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        binding.tvOpenSystemPermission.setOnClickListener { jumpToSystemSettingPage() }
        binding.tvOpenFlowPermission.setOnClickListener { jumpToFlowWindowPage() }
        changeUiState()
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getBinding(inflater: LayoutInflater): DialogLiuxingSpecialPermissionBinding =
        DialogLiuxingSpecialPermissionBinding.inflate(inflater)

    companion object {
        fun newInstance(fragment: Fragment?, requestCode: Int) {
            fragment?.let { mFragment ->
                val intent = Intent(mFragment.requireContext(), LiuXingPermissionListActivity::class.java)
                mFragment.startActivityForResult(intent, requestCode)
            }
        }
    }
}
