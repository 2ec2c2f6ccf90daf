package com.eltaria.callmodule.ui.permission.fake.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogAixuanSpecialPermissionBinding

import unnamed.BrandChecker
import unnamed.ContentQueryHelper
import unnamed.PermissionStateChecker
import unnamed.RomVersionChecker
import unnamed.StringDecoder
import unnamed.gone

class AiXuanPermissionListActivity : BaseFakePermissionListActivity<DialogAixuanSpecialPermissionBinding>() {

    companion object {
        fun newInstance(fragment: Fragment?, requestCode: Int) {
            fragment?.startActivityForResult(
                Intent(
                    fragment.requireContext(),
                    AiXuanPermissionListActivity::class.java
                ), requestCode
            )
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getBinding(inflater: LayoutInflater): DialogAixuanSpecialPermissionBinding {
        return DialogAixuanSpecialPermissionBinding.inflate(inflater)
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

    private fun offState(view: TextView ) {
        view.isEnabled = true
        view.setBackgroundResource(R.drawable.bg_aixuan_permission_btn)
        view.setTextColor(Color.WHITE)
    }

    private fun onState(view: TextView) {
        view.isEnabled = false
        view.background = null
        view.setTextColor(Color.parseColor(StringDecoder.decode("")))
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
}
