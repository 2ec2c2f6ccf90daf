/*
 * Base for dialog-style permission list activities that size and place their window from
 * overridable getters. It launches the overlay and system-setting pages with audio guides and
 * closes with RESULT_OK once the required permissions are in place. Window setup runs in onCreate
 * before the superclass. Results for request codes 31 and 1 stop the guide toast and re-run
 * checkPermission, and code 31 also calls the subclass's changeUiState. The back key returns
 * RESULT_OK as well.
 */
package com.eltaria.callmodule.ui.permission.fake.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import callshow.common.function.player.XPlayer
import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import unnamed.ApplicationHolder
import unnamed.BrandChecker
import unnamed.ContentQueryHelper
import unnamed.PermissionStateChecker
import unnamed.RomGuideToast
import unnamed.RomPermissionManager
import unnamed.RomVersionChecker

abstract class BaseFakePermissionListActivity<VB : ViewBinding> : AbstractActivity<VB>() {
    abstract fun changeUiState()

    /**
     * The defaults give a full-width, content-height, centered window with no padding; a subclass
     * can override any of these four getters.
     */
    open fun getWidthParams(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun getHeightParams(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getPadding(): Rect {
        return Rect(0, 0, 0, 0)
    }

    open fun getGravity() = Gravity.CENTER

    private fun configWindow() {
        val window = window
        val rect = getPadding()
        window.decorView.setPadding(rect.left, rect.top, rect.right, rect.bottom)
        val params = window.attributes
        params.width = getWidthParams()
        params.height = getHeightParams()
        params.gravity = getGravity()
        window.attributes = params
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so getter overrides are read before the superclass
        // onCreate has run.
        configWindow()
        super.onCreate(savedInstanceState)
    }

    /**
     * Finishes with RESULT_OK when the system permission is granted and either the ringtone check
     * or the overlay permission passes. In every other case the activity stays open.
     */
    fun checkPermission() {
        if (PermissionStateChecker.isSystemPermissionGranted(this)) {
            val systemRingGranted =
                if (RomUtils.isXiaomi()) {
                    var resGranted = false
                    // The callback's value counts only if it is set before queryFirstString
                    // returns; otherwise resGranted stays false.
                    ContentQueryHelper.queryFirstString(this) { it, _ ->
                        resGranted = it
                    }
                    resGranted
                } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
                    // Any exception from the version check is treated as not granted.
                    try {
                        RomVersionChecker.isRomVersionAtLeast()
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    false
                }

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
    /**
     * 去开启悬浮框权限
     */
    fun jumpToFlowWindowPage() {
        if (RomUtils.isOppo()) {
            XPlayer.playRawResource(
                ApplicationHolder.application,
                R.raw.guide_permission_flow_oppo
            )
        } else {
            XPlayer.playRawResource(ApplicationHolder.application, R.raw.guide_permission_flow)
        }

        RomPermissionManager.getInstance().requestFromActivity(
            this,
            1,
            1
        )
    }

    /**
     * 系统设置来电秀权限
     */
    fun jumpToSystemSettingPage() {
        XPlayer.playRawResource(
            ApplicationHolder.application,
            R.raw.guide_permission_system_setting
        )
        RomPermissionManager.getInstance().requestFromActivity(
            this,
            31,
            31
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored, and so are request codes other than 31 and 1.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                31 -> {
                    RomGuideToast.stop()
                    changeUiState()
                    checkPermission()
                }
                1 -> {
                    RomGuideToast.stop()
                    checkPermission()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The result is set before super so the caller still receives RESULT_OK when back closes
        // the activity.
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}
