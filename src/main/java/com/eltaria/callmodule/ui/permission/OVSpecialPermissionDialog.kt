/*
 * Guides the user through granting two special permissions, a floating-window permission and a
 * system-setting permission. Each step plays a spoken guide and opens a request through
 * RomPermissionManager with request code 1 or 31. initView picks the first step and draws each
 * row's state; results return through onActivityResult, which redraws the rows, may schedule one
 * more automatic jump, and calls checkPermission. checkPermission reports onAllGrated and closes
 * the dialog once both permissions are granted. The close button, and the back key when the
 * channel is not ready, report onDenied instead.
 */
package com.eltaria.callmodule.ui.permission

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import callshow.common.base.BaseFragmentDialog
import callshow.common.function.player.XPlayer
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogOvSpecialPermissionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApplicationHolder
import unnamed.BrandChecker
import unnamed.DeviceInfoHelper
import unnamed.PermissionStateChecker
import unnamed.RomGuideToast
import unnamed.RomPermissionManager
import unnamed.StringDecoder
import unnamed.invisible
import unnamed.trackEventTwoProps
import unnamed.trackEventWithOptionalProps
import unnamed.trackEventWithOptionals
import unnamed.visible

class OVSpecialPermissionDialog(val source: String = "") :
    BaseFragmentDialog<DialogOvSpecialPermissionBinding>() {
    /**
     * Turned off the first time autoJump gets past its channel check, so each dialog instance
     * schedules at most one delayed jump.
     */
    private var isFirst = true
    var callback: PermissionSettingCallback? = null
    /**
     * Set by either row's click listener and read after the delay in autoJump, so a tap during the
     * 5 second wait cancels the automatic jump.
     */
    @Volatile
    private var isClick = false

    /**
     * Waits 5 seconds, then opens the request for whichever permission is still missing, checking
     * floating window before system setting. Nothing happens when the channel is not ready, when a
     * jump was already scheduled, or when the user tapped a row meanwhile. Example: initView opens
     * the floating-window request directly, so isFirst is still true; if the user then returns
     * with it denied, autoJump(true) opens the system-setting request 5 seconds later.
     */
    private fun autoJump(isSettingBack: Boolean = false) {

        if (!DeviceInfoHelper.isChannelReady()) {
            return
        }
        if (!isFirst) {
            return
        }
        isFirst = false
        lifecycleScope.launch(Dispatchers.Default) {

            // The wait runs on a background dispatcher; the permission checks and page launches
            // happen back on the main thread.
            delay(5000)
            withContext(Dispatchers.Main) {
                if (!isClick) {
                    trackEventTwoProps(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    // The system-setting step is chosen only once the floating-window permission
                    // is granted.
                    if (!PermissionStateChecker.isFlowWindowGranted(requireContext())) {
                        // 如果是从设置返回的，直接去下级页面
                        if (isSettingBack) {
                            jumpToSystemSettingPage()
                        } else {
                            jumpToFlowWindowPage()
                        }
                    } else if (!PermissionStateChecker.isSystemSettingGranted(requireContext())) {
                        jumpToSystemSettingPage()
                    }
                }
            }
        }


    }

    // 根据权限，动态显示ui状态
    private fun changeUiState() {
        // Keeps each row in step with the real permission state. A granted row is disabled, dimmed
        // to 0.6 alpha and shows the success mark instead of the arrow, so it cannot be requested
        // again. A missing row is enabled at full opacity. Called on start and after each result.
        if (PermissionStateChecker.isFlowWindowGranted(requireContext())) {
            binding.layerFlow.isEnabled = false
            binding.ivFlow.alpha = 0.6f
            binding.tvFlow.alpha = 0.6f
            binding.ivFlowJump.invisible()
            binding.ivFlowSuccess.visible()
        } else {
            binding.layerFlow.isEnabled = true
            binding.ivFlow.alpha = 1f
            binding.tvFlow.alpha = 1f
            binding.ivFlowJump.visible()
            binding.ivFlowSuccess.invisible()
        }
        if (PermissionStateChecker.isSystemSettingGranted(requireContext())) {
            binding.layerSystemSetting.isEnabled = false
            binding.ivSystemSetting.alpha = 0.6f
            binding.tvSystemSetting.alpha = 0.6f
            binding.ivSystemSettingJump.invisible()
            binding.ivSystemSettingSuccess.visible()
        } else {
            binding.layerSystemSetting.isEnabled = true
            binding.ivSystemSetting.alpha = 1f
            binding.tvSystemSetting.alpha = 1f
            binding.ivSystemSettingJump.visible()
            binding.ivSystemSettingSuccess.invisible()
        }

    }

    /**
     * Inflates the layout without a parent and looks up each child in a fixed order. id always
     * holds the id being looked up, so the first missing view ends the run block with its id still
     * set. Every view found means a binding is returned straight from inside the block.
     */
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogOvSpecialPermissionBinding {
        val view = inflater.inflate(R.layout.dialog_ov_special_permission, null, false)
        // id of the view being looked up; reported if it is missing
        var id = R.id.iv_close
        run missing@{
            val ivClose = view.findViewById<ImageView>(id) ?: return@missing
            id = R.id.iv_flow
            val ivFlow = view.findViewById<ImageView>(id) ?: return@missing
            id = R.id.iv_flow_jump
            val ivFlowJump = view.findViewById<ImageView>(id) ?: return@missing
            id = R.id.iv_flow_success
            val ivFlowSuccess = view.findViewById<ImageView>(id) ?: return@missing
            id = R.id.iv_lock
            val ivLock = view.findViewById<ImageView>(id) ?: return@missing
            id = R.id.iv_system_setting
            val ivSystemSetting = view.findViewById<ImageView>(id) ?: return@missing
            id = R.id.iv_system_setting_jump
            val ivSystemSettingJump = view.findViewById<ImageView>(id) ?: return@missing
            id = R.id.iv_system_setting_success
            val ivSystemSettingSuccess = view.findViewById<ImageView>(id) ?: return@missing
            id = R.id.layer_flow
            val layerFlow = view.findViewById<Layer>(id) ?: return@missing
            id = R.id.layer_system_setting
            val layerSystemSetting = view.findViewById<Layer>(id) ?: return@missing
            id = R.id.tv_flow
            val tvFlow = view.findViewById<TextView>(id) ?: return@missing
            id = R.id.tv_system_setting
            val tvSystemSetting = view.findViewById<TextView>(id) ?: return@missing
            id = R.id.tv_tips
            val tvTips = view.findViewById<TextView>(id) ?: return@missing
            return DialogOvSpecialPermissionBinding(
                view as ConstraintLayout,
                ivClose, ivFlow, ivFlowJump, ivFlowSuccess, ivLock, ivSystemSetting, ivSystemSettingJump,
                ivSystemSettingSuccess, layerFlow, layerSystemSetting, tvFlow, tvSystemSetting, tvTips
            )
        }
        // Reached only when a lookup returned null; the thrown message names that view's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initView(savedInstanceState: Bundle?) {
        trackEventWithOptionalProps(StringDecoder.decode(""))
        // When both permissions are missing and the channel is ready, the floating-window request
        // opens at once with no delay. Otherwise the delayed jump is tried; it does nothing itself
        // when the channel is not ready.
        if (!PermissionStateChecker.isFlowWindowGranted(requireContext()) && !PermissionStateChecker.isSystemSettingGranted(
                requireContext()
            ) && DeviceInfoHelper.isChannelReady()
        ) {
            jumpToFlowWindowPage()
        } else {
            autoJump()
        }
        // Runs after the jump decision, so the rows show the state at creation time.
        changeUiState()

        binding.ivClose.setOnClickListener {
            trackEventTwoProps(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // The denial is reported before dismissing, while the dialog is still attached.
            callback?.onDenied()
            dismissAllowingStateLoss()
        }
        binding.layerFlow.setOnClickListener {
            trackEventTwoProps(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            isClick = true
            jumpToFlowWindowPage()
        }
        binding.layerSystemSetting.setOnClickListener {
            trackEventTwoProps(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            isClick = true
            jumpToSystemSettingPage()
        }
    }

    override fun initData() {}

    /**
     *  悬浮窗授权
     */

    private fun jumpToFlowWindowPage() {
        // Sends a tracking event tagged with source and plays a voice guide, with a separate
        // recording for devices where isSpecialBrand is true. It then starts the request; the
        // outcome returns to onActivityResult under code 1.
        trackEventWithOptionals(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            source
        )
        if (BrandChecker.isSpecialBrand()) {
            XPlayer.playRawResource(
                ApplicationHolder.app,
                R.raw.guide_permission_flow_oppo
            )
        } else {
            XPlayer.playRawResource(ApplicationHolder.app, R.raw.guide_permission_flow)
        }
        RomPermissionManager.getInstance().requestFromFragment(this, 1, 1)
    }

    /**
     * 系统授权
     */
    private fun jumpToSystemSettingPage() {
        trackEventWithOptionals(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            source
        )
        // The system-setting guide has a single recording for all brands.
        XPlayer.playRawResource(
            ApplicationHolder.app,
            R.raw.guide_permission_system_setting
        )
        // The outcome returns to onActivityResult under code 31.
        RomPermissionManager.getInstance().requestFromFragment(this, 31, 31)
    }

    /**
     * 悬浮窗与系统设置授权检查
     */
    private fun checkPermission() {
        // Acts only when both permissions are granted; otherwise the dialog stays open for the
        // remaining step.
        if (PermissionStateChecker.isFlowWindowGranted(requireContext()) && PermissionStateChecker.isSystemSettingGranted(
                requireContext()
            )
        ) {
            callback?.onAllGrated()
            this.dismissAllowingStateLoss()
        }
    }

    interface PermissionSettingCallback {
        fun onAllGrated()
        fun onDenied()
    }

    /**
     * Applies the base class's cancel setting to both back and outside taps. The key listener then
     * overrides back: when the channel is ready it consumes the key so the dialog cannot be left.
     * Otherwise it reports denial and dismisses.
     */
    override fun notCanceledOnTouchOutsize() {
        dialog?.setCancelable(isCanceledOnTouchOutsize())
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutsize())
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 不允许退出程序
                if (DeviceInfoHelper.isChannelReady()) {
                    return@setOnKeyListener true
                }
                callback?.onDenied()
                this@OVSpecialPermissionDialog.dismissAllowingStateLoss()
            }
            // Other keys, and back when the channel is not ready, return false so normal handling
            // still runs.
            false
        }
    }

    /**
     * Only RESULT_OK results are handled. Canceled or other result codes leave the rows and
     * callbacks untouched until the next result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Debug message; built but not used
        "${StringDecoder.decode("")}$requestCode${StringDecoder.decode("")}$resultCode${StringDecoder.decode("")}${data?.extras}"
        when (resultCode) {
            RESULT_CANCELED -> {}
            RESULT_OK -> {
                when (requestCode) {

                    1 -> {
                        // Stops the on-screen guide that accompanied the request before re-reading
                        // the permission state.
                        RomGuideToast.stop()
                        if (PermissionStateChecker.isFlowWindowGranted(activity)) {

                            // 悬浮窗授权成功
                            trackEventWithOptionals(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                source
                            )
                        } else {
                            trackEventWithOptionals(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                source
                            )

                        }
                        // The order matters: the rows are redrawn first. autoJump(true) may then
                        // queue the system-setting step, and checkPermission closes the dialog if
                        // both permissions are already granted.
                        changeUiState()
                        // 悬浮窗授权失败，直接去系统页
                        autoJump(true)
                        checkPermission()
                    }

                    // Unlike code 1, no automatic jump follows this step, since it is the last
                    // one.
                    31 -> {
                        RomGuideToast.stop()
                        if (PermissionStateChecker.isSystemSettingGranted(activity)) {
                            trackEventWithOptionals(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                source
                            )
                        } else {
                            trackEventWithOptionals(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                source
                            )
                        }
                        changeUiState()
                        checkPermission()
                    }
                }
            }
            else -> {}
        }
    }

    companion object {

        /**
         * Sets the callback before the dialog is added, so initView's listeners and the result
         * handling can reach it. The transaction is committed allowing state loss, and the
         * instance is returned so the caller can keep a reference.
         */
        fun show(
            fragmentManager: FragmentManager,
            source: String,
            callback: PermissionSettingCallback
        ): OVSpecialPermissionDialog {
            val dialog = OVSpecialPermissionDialog(source)
            dialog.callback = callback
            fragmentManager.beginTransaction().let {
                it.add(dialog, StringDecoder.decode(""))
                it.commitAllowingStateLoss()
            }
            return dialog
        }
    }

}
