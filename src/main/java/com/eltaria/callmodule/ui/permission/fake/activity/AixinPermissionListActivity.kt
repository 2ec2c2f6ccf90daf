/*
 * Shows a centered, non-modal, dialog-style activity that lists two permission rows and sends the
 * user to grant them. initView sizes the window, wires the close and row buttons and disables rows
 * that are already granted. initData shows the system row only when the ROM-specific ringtone
 * check fails. Each row button plays a guide audio clip and asks RomPermissionManager to open a
 * settings page with request code 31 or 1. onActivityResult then stops the guide toast and calls
 * checkPermission, which finishes with RESULT_OK once enough permissions are granted; the close
 * button and back key also return RESULT_OK.
 */
package com.eltaria.callmodule.ui.permission.fake.activity

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.Fragment
import callshow.common.function.player.XPlayer
import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityAixinPermissionListBinding
import unnamed.ApplicationHolder
import unnamed.BrandChecker
import unnamed.CommonUtils
import unnamed.ContentQueryHelper
import unnamed.PermissionStateChecker
import unnamed.RomGuideToast
import unnamed.RomPermissionManager
import unnamed.RomVersionChecker
import unnamed.StringDecoder

class AixinPermissionListActivity : AbstractActivity<ActivityAixinPermissionListBinding>() {
    /**
     * Only ever disables rows and never re-enables them, so a disabled button cannot be tapped
     * again even if the permission is later revoked.
     */
    private fun changeUiState() {
        if (PermissionStateChecker.isSystemPermissionGranted(this)) {
            binding.tvSystemPermission.text = StringDecoder.decode("")
            binding.tvSystemPermission.isEnabled = false
        }

        if (PermissionStateChecker.isFlowPermissionGranted(this)) {
            binding.tvFlowPermission.text = StringDecoder.decode("")
            binding.tvFlowPermission.isEnabled = false
        }
    }

    private fun checkPermission() {
        if (PermissionStateChecker.isSystemPermissionGranted(this)) {
            // Same ringtone check as initData: the first ROM branch reads a value through
            // ContentQueryHelper, and the second uses RomVersionChecker and treats any exception
            // as not granted. Every other ROM counts as not granted.
            val systemRingGranted =
                if (RomUtils.isXiaomi()) {
                    var resGranted = false
                    // resGranted keeps its initial false unless the callback has run by the time
                    // queryFirstString returns.
                    ContentQueryHelper.queryFirstString(this) { it, _ ->
                        resGranted = it
                    }
                    resGranted
                } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
                    try {
                        RomVersionChecker.isRomVersionAtLeast()
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    false
                }

            // Traced: with the system permission granted, a true ringtone check finishes the
            // activity; a false check with the overlay permission granted also finishes it; both
            // false returns and leaves the list open. Without the system permission nothing
            // happens.
            if (!systemRingGranted) {
                if (!PermissionStateChecker.isFlowPermissionGranted(this)) {
                    return
                }

                setResult(RESULT_OK)
                finish()
                return
            } else {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun configWindow() {
        val window = window
        window.decorView.setPadding(
            resources.getDimensionPixelOffset(R.dimen.base_dp_24),
            0,
            resources.getDimensionPixelOffset(R.dimen.base_dp_24),
            0
        )
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window pass to the windows behind it
        // instead of being consumed here.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
    }

    private fun jumpToFlowWindowPage() {
        if (RomUtils.isOppo()) {
            XPlayer.playRawResource(
                ApplicationHolder.application,
                R.raw.guide_permission_flow_oppo
            )
        } else {
            XPlayer.playRawResource(ApplicationHolder.application, R.raw.guide_permission_flow)
        }

        // Request code 1 is the code that onActivityResult handles as the overlay path.
        RomPermissionManager.getInstance()
            .requestFromActivity(this, 1, 1)
    }

    private fun jumpToSystemSettingPage() {
        XPlayer.playRawResource(
            ApplicationHolder.application, R.raw.guide_permission_system_setting
        )
        // Code 31 sends the result to the branch that also refreshes the row labels before
        // re-checking.
        RomPermissionManager.getInstance().requestFromActivity(
            this,
            31,
            31
        )
    }

    override fun initData() {
        val systemRingGranted =
            if (RomUtils.isXiaomi()) {
                var resGranted = false
                ContentQueryHelper.queryFirstString(this) { it, _ ->
                    resGranted = it
                }
                resGranted
            } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
                try {
                    RomVersionChecker.isRomVersionAtLeast()
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }

        // This only reveals the row; when the check passes, the row keeps whatever visibility the
        // layout gives it.
        if (!systemRingGranted) {
            CommonUtils.setVisible(binding.llSystemPermission)
        }
    }

    override fun initView() {
        configWindow()
        // Closing counts as success for the caller, whichever permissions were actually granted.
        binding.ivClose.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        binding.tvSystemPermission.setOnClickListener {
            jumpToSystemSettingPage()
        }
        binding.tvFlowPermission.setOnClickListener {
            jumpToFlowWindowPage()
        }
        // Runs after the listeners are set, so rows that are already granted on entry start
        // disabled.
        changeUiState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so backing out of a settings page leaves the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                31 -> {
                    RomGuideToast.stop()
                    changeUiState()
                    checkPermission()
                }
                // This branch does not call changeUiState, but checkPermission may still close the
                // activity.
                1 -> {
                    RomGuideToast.stop()
                    checkPermission()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The result is set before super, so it is in place when the activity finishes.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun getBinding(inflater: LayoutInflater): ActivityAixinPermissionListBinding {
        return ActivityAixinPermissionListBinding.inflate(inflater)
    }

    companion object {
        /**
         * A null fragment starts nothing; otherwise the result comes back to the fragment's
         * onActivityResult under the given requestCode.
         */
        fun newInstance(fragment: Fragment?, requestCode: Int) {
            fragment?.apply {
                val i = Intent(requireContext(), AixinPermissionListActivity::class.java)
                startActivityForResult(i, requestCode)
            }
        }
    }
}
