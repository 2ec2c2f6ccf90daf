/*
 * Hosts the call-flash settings screen: a radio pair shows whether flashing is on, and three
 * seekbars set flash count, duration and interval. initView wires listeners, loads saved settings
 * through FlashSettingsSaver and pushes them into the seekbars, whose onProgressChanged callback
 * keeps the number labels in step. On the first resume where DeviceInfoHelper.isChannelReady()
 * holds, a tip dialog is shown and permissions are requested before the switch is refreshed; later
 * resumes only refresh. The switch reads as open only when the stored flag is true and no entry in
 * permissions is denied, and onDestroy releases FlashController2.
 */
package com.eltaria.callmodule.flash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import callshow.common.dialog.PermissionComplianceTipDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.databinding.FragmentCallFlashSettingBinding
import kotlin.LazyThreadSafetyMode
import unnamed.CallFlashRadioListener
import unnamed.CallFlashSettingClickListener
import unnamed.FinishActivityClickListener
import unnamed.FlashSettingClickListener
import unnamed.FlashSettingObserver
import unnamed.PermissionBuilder as PermissionRequestBuilder
import unnamed.PermissionResultCallback2
import unnamed.CommonUtils
import unnamed.ApplicationHolder
import unnamed.BrandChecker
import unnamed.ContentQueryHelper
import unnamed.DeviceInfoHelper
import unnamed.FlashController2
import unnamed.FlashSettingsSaver
import unnamed.EventBusHelper
import unnamed.PhotoPicker
import unnamed.RomVersionChecker
import unnamed.StringDecoder
import unnamed.trackEventDefaults
import unnamed.withArguments

@Route(path = "/callshow/CallFlashSettingFragment")
class CallFlashSettingFragment : AbstractFragment<FragmentCallFlashSettingBinding>(),
    FlashSettingSeekbar.ProgressListener {

    /**
     * orEmpty yields "" both when the fragment has no arguments and when the key is absent.
     */
    private val titleLazy = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(StringDecoder.decode("")).orEmpty()
    }

    /**
     * Defaults to false when the fragment has no arguments.
     */
    private val showIconLazy = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(StringDecoder.decode("")) ?: false
    }

    /**
     * Built once per fragment instance. It starts with one entry and adds a second on API 26 and
     * above. Two more are added on any brand other than Huawei, Xiaomi or the primary brand. On
     * those brands they are added only when the brand check reports false; on Huawei or the
     * primary brand, an exception from the version check also counts as false.
     */
    private val permissions: List<String> = mutableListOf(StringDecoder.decode("")).apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            add(StringDecoder.decode(""))
        }
        val needExtraPermissions = if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()
            || RomUtils.isXiaomi()
        ) {
            val application = ApplicationHolder.application
            val hasPermission = if (RomUtils.isXiaomi()) {
                var isSupport = false
                ContentQueryHelper.queryFirstString(application) { supported, _ ->
                    isSupport = supported
                }

                isSupport
            } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
                try {
                    RomVersionChecker.instance.isRomVersionAtLeast()
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
            !hasPermission
        } else {
            true
        }
        if (needExtraPermissions) {
            addAll(arrayListOf(StringDecoder.decode(""), StringDecoder.decode("")))
        }
    }

    /**
     * Scoped to this fragment's own ViewModelStore, so the view model lives and dies with the
     * fragment rather than its activity.
     */
    private val viewModelLazy = createViewModelLazy(
        CallFlashSettingViewModel::class, ViewModelStoreProducer { this }
    )

    /**
     * Cleared only after the first-resume permission request runs, so each fragment instance shows
     * the tip dialog at most once.
     */
    private var firstResume = true

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCallFlashSettingBinding {
        return FragmentCallFlashSettingBinding.inflate(inflater)
    }

    /**
     * Bound to viewLifecycleOwner, so the observer stops delivering once the fragment's view is
     * destroyed.
     */
    override fun initData() {
        EventBusHelper
            .observeString(StringDecoder.decode(""), viewLifecycleOwner, FlashSettingObserver(this))
    }

    override fun initView() {
        trackEventDefaults(StringDecoder.decode(""), title,
            StringDecoder.decode(""))
        // backview
        binding.ivBack.setOnClickListener(FinishActivityClickListener(this))
        // A true argument hides the back button; otherwise it is shown.
        if (showIconLazy.value) {
            with(binding.ivBack){
                CommonUtils.setInvisible(this)
            }
        } else {
            with(binding.ivBack){
                CommonUtils.setVisible(this)
            }
        }
        CommonUtils.setLightStatusBar(requireActivity(), true)
        binding.rgSwitch.setOnCheckedChangeListener(CallFlashRadioListener(this))
        // Must run before loadSeekbarValues, which reads the values it loads.
        FlashSettingsSaver.load()
        // Listeners are set before loadSeekbarValues sets progress, so any callback fired by
        // setProgress reaches onProgressChanged and fills the labels.
        binding.sbFlashTimes.listener = this
        binding.sbFlashTimes.maxProgress = 20
        binding.sbFlashDuration.listener = this
        binding.sbFlashDuration.maxProgress = 14
        binding.sbFlashInterval.listener = this
        binding.sbFlashInterval.maxProgress = 15
        binding.tvPreview.setOnClickListener(FlashSettingClickListener(this))
        binding.tvSave.setOnClickListener(CallFlashSettingClickListener(this))
        // 更新seekbar的值
        loadSeekbarValues()
    }

    fun refreshSwitchState() {
        // 开关已打开且所有权限都已授予时才显示为打开
        val hasToggle = if (PhotoPicker.getBoolean(StringDecoder.decode(""))) {
            // The list is never empty, so all() checks at least one permission; one denied entry
            // is enough to show the switch as closed.
            permissions.all {
                ContextCompat.checkSelfPermission(
                    requireContext(), it
                ) != PackageManager.PERMISSION_DENIED
            }
        } else {
            false
        }
        if (hasToggle) {
            binding.rbOpen.isChecked = true
        } else {
            binding.rbClose.isChecked = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FlashController2.release()
    }

    override fun onResume() {
        super.onResume()
        // If the channel is not ready, firstResume stays true, and the request is tried again on a
        // later resume.
        if (firstResume && DeviceInfoHelper.isChannelReady()) {
            // 刚开始进来，只进行一次授权判断
            requestPermissions {
                refreshSwitchState()
            }
            firstResume = false
        } else {
            refreshSwitchState()
        }
    }

    /**
     * Shows the tip dialog first, then requests a deduplicated copy of permissions. The dialog and
     * the caller's result lambda go to PermissionResultCallback2.
     */
    fun requestPermissions(result: (Boolean) -> Unit) {
        // 构建自定义dialog
        val tip = StringDecoder.decode("")
        val dialog = PermissionComplianceTipDialog()
        dialog.withArguments(StringDecoder.decode("") to tip)
        dialog.show(childFragmentManager,
            StringDecoder.decode(""))
        val hasPermissionInManifest = hashSetOf(*permissions.toTypedArray())
        val manualRequestPermissions = hashSetOf<String>()
        var requestIgnoreBackgroundPermission = false
        if (hasPermissionInManifest.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // Needs the fragment to be attached; context!! throws otherwise.
            val targetSdkVersion = context!!.applicationInfo.targetSdkVersion
            // On API 30+ with target 30+, background location leaves the batch and is handled
            // through the flag. Below API 29 it goes to the manual set. On API 29 it stays in the
            // batch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && targetSdkVersion >= Build.VERSION_CODES.R) {
                hasPermissionInManifest.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                requestIgnoreBackgroundPermission = true
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Q 以下不申请后台定位权限
                hasPermissionInManifest.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                manualRequestPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        PermissionRequestBuilder(
            null, this,
            hasPermissionInManifest, requestIgnoreBackgroundPermission, manualRequestPermissions
        ).request(
            PermissionResultCallback2(
                dialog, result
            )
        )
    }

    val title: String
        get() = titleLazy.value


    /**
     * Progress values become labels as follows: times shows 0–20 unchanged; duration maps p to
     * (p+1)*100, so progress 4 shows 500 and the range is 100–1500; interval maps p to p*100, so
     * progress 3 shows 300 and the range is 0–1500. A null or unrecognised seekbar is ignored.
     */
    override fun onProgressChanged(seekbar: FlashSettingSeekbar?, progress: Int) {
        when (seekbar) {
            binding.sbFlashTimes -> {
                binding.tvFlashTimes.text = progress.toString()
            }

            binding.sbFlashDuration -> {
                binding.tvFlashDuration.text = ((progress + 1) * 100).toString() + StringDecoder.decode("")
            }

            binding.sbFlashInterval -> {
                binding.tvFlashInterval.text = (progress * 100).toString() + StringDecoder.decode("")
            }
        }
    }

    /**
     * Pushes the saved values into the seekbars and depends on FlashSettingsSaver.load() having
     * run first.
     */
    fun loadSeekbarValues() {
        binding.sbFlashTimes.setProgress(FlashSettingsSaver.getFlashTimes(StringDecoder.decode("")))
        binding.sbFlashDuration.setProgress(FlashSettingsSaver.getFlashDuration(StringDecoder.decode("")))
        binding.sbFlashInterval.setProgress(FlashSettingsSaver.getFlashInterval(StringDecoder.decode("")))
    }
}
