/*
 * Picks which in-app permission dialog to show for the current child app, and hosts fragment-based
 * dialogs. isIntercept maps the child app name either to a dedicated activity or, for two
 * configurations, to this activity with a path extra. This activity then resolves that path to a
 * fragment, adds it to a full-height container under a fixed tag, and forwards changeUiState to it
 * through that tag. closeResultOk lets the hosted fragment end the activity with RESULT_OK.
 */
package com.eltaria.callmodule.ui.permission.fake.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogCommonFakePermissionListBinding
import com.eltaria.callmodule.ui.permission.SpecialPermissionFragment

import unnamed.ChildAppConfig
import unnamed.DeviceInfoHelper as DeviceUtils
import unnamed.StringDecoder
import unnamed.getFragmentByPath
import unnamed.putPairsIntoIntent

/**
 * 根据当前子应用选择要弹出的假权限弹窗
 */
class CommonFakePermissionListActivity : BaseFakePermissionListActivity<DialogCommonFakePermissionListBinding>() {

    /**
     * Read lazily from the launch intent without synchronization; the extra key must match the one
     * written in newInstance.
     */
    private val mPath: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(StringDecoder.decode(""))
    }

    companion object {

        fun newInstance(fragment: Fragment?, path: String) {
            fragment?.startActivityForResult(Intent(fragment.requireContext(), CommonFakePermissionListActivity::class.java).apply {
                // The path is stored under the same key that mPath reads, and the request code is
                // fixed at 100.
                this.putPairsIntoIntent(StringDecoder.decode("") to path)
            }, 100)
        }

        /**
         * Returns true only when it has launched an activity, and false tells the caller to carry
         * on with its own flow. Every launch uses request code 100. For example, configKey6 starts
         * SiJiPermissionListActivity and returns true.
         */
        fun isIntercept(permissionFragment: SpecialPermissionFragment?): Boolean {
            return when (ChildAppConfig.curChildName()) {
                ChildAppConfig.configKey4 -> {
                    // configKey4 is intercepted only on 64-bit devices; on other devices it falls
                    // through with false and nothing is launched.
                    if (DeviceUtils.is64Bit) {
                        AixinPermissionListActivity.newInstance(permissionFragment, 100)
                        true
                    } else {
                        false
                    }
                }

                ChildAppConfig.configKey5 -> {
                    AiXuanPermissionListActivity.newInstance(permissionFragment, 100)
                    true
                }

                ChildAppConfig.configKey6 -> {
                    SiJiPermissionListActivity.newInstance(permissionFragment, 100)
                    true
                }

                ChildAppConfig.configKey7 -> {
                    AiXiuPermissionListActivity.newInstance(permissionFragment, 100)
                    true
                }

                ChildAppConfig.configKey8 -> {
                    QingKongPermissionListActivity.newInstance(permissionFragment, 100)
                    true
                }

                ChildAppConfig.configKey9 -> {
                    LiuXingPermissionListActivity.newInstance(permissionFragment, 100)
                    true
                }

                ChildAppConfig.configKey10 -> {
                    XingGuangPermissionListActivity.newInstance(permissionFragment, 100)
                    true
                }

                ChildAppConfig.configKey11 -> {
                    ChenLuPermissionListActivity.newInstance(permissionFragment, 100)
                    true
                }

                ChildAppConfig.configKey12 -> {
                    WeiLanPermissionListActivity.newInstance(permissionFragment, 100)
                    true
                }

                ChildAppConfig.configKey13 -> {
                    DuoTingPermissionListActivity.newInstance(permissionFragment, 100)
                    true
                }

                ChildAppConfig.configKey14 -> {
                    XingyunPermissionListActivity.newInstance(permissionFragment, 100)
                    true
                }
                // configKey15 and configKey16 have no dedicated activity; they open this activity
                // with a decoded path that names the fragment to host.
                ChildAppConfig.configKey15->{
                    newInstance(permissionFragment,StringDecoder.decode(""))
                    true
                }
                ChildAppConfig.configKey16->{
                    newInstance(permissionFragment,StringDecoder.decode(""))
                    true
                }
                else -> {
                    // Unlisted child apps are not intercepted.
                    false
                }
            }
        }
    }


    override fun getPadding(): Rect {
        // No padding, so the hosted fragment can use the full width.
        return Rect(0, 0, 0, 0)
    }

    override fun getBinding(inflater: LayoutInflater): DialogCommonFakePermissionListBinding {
        val view = inflater.inflate(R.layout.dialog_common_fake_permission_list, null, false)
            ?: throw NullPointerException(StringDecoder.decode(""))
        // The root view is itself the container, so it is passed to the binding both as the root
        // and as the fl_container view.
        val flContainer = view as FrameLayout
        return DialogCommonFakePermissionListBinding(flContainer, flContainer)
    }

    /**
     * The window height fills the parent, unlike the wrap-style dialogs.
     */
    override fun getHeightParams() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initData() {
        // Without a path nothing is hosted, and changeUiState later finds no fragment to update.
        if (TextUtils.isEmpty(mPath)) return
        getFragmentByPath(mPath)?.let {
            // Only BaseFakePermissionFragment instances are added; any other fragment resolved
            // from the path is dropped.
            if (it is BaseFakePermissionFragment<*>) {
                // commitNow adds the fragment synchronously, so the lookup by tag in changeUiState
                // can find it right away; both tags must match.
                supportFragmentManager.beginTransaction().add(R.id.fl_container, it, StringDecoder.decode("")).commitNow()
            }
        }

    }

    override fun initView() {
    }

    override fun changeUiState() {
        // Forwards the refresh to the hosted fragment, because this activity has no permission
        // views of its own.
        supportFragmentManager.findFragmentByTag(StringDecoder.decode(""))?.let {
            if (it is BaseFakePermissionFragment<*>) {
                it.changeUiState()
            }
        }
    }

    /**
     * Exposed so the hosted fragment can close the dialog and report success to the launching
     * fragment.
     */
    fun closeResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

}
