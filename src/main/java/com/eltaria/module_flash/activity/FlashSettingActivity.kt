/*
 * Loads the saved flash settings for the "call" scene, shows them on a switch and three seek bars,
 * and lets the user preview the current bar values on the torch. The switch reflects both the
 * saved setting and whether the permissions are held. Switch changes, saving and the end of the
 * preview each go to their own listener class. The flash controller is released when the page is
 * destroyed.
 */
package com.eltaria.module_flash.activity

import android.view.LayoutInflater
import com.eltaria.module_flash.R
import com.eltaria.module_flash.databinding.ActivityFlashSettingBinding
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.FlashController2
import unnamed.FlashPermissionSwitchListener
import unnamed.FlashSettingClickListener2
import unnamed.FlashSettingFinishListener
import unnamed.FlashSettingsSaver
import unnamed.PermissionHelper

/** Flash on incoming calls: the switch (asks the permission), the flash count and on/off times, a preview, save. */
class FlashSettingActivity : AbstractActivity<ActivityFlashSettingBinding>() {

    override fun getBinding(inflater: LayoutInflater) = ActivityFlashSettingBinding.inflate(inflater)

    override fun initView() {
        // Loads first, because the getters below read what it loaded.
        FlashSettingsSaver.load()
        binding.switchEnable.isChecked = FlashSettingsSaver.isEnabled(SCENE) &&
            PermissionHelper.hasAllPermissions(this, PermissionHelper.permissionsSingle)
        // Set after isChecked so that the initial value does not reach the listener.
        binding.switchEnable.setOnCheckedChangeListener(FlashPermissionSwitchListener(this))
        with(binding.layoutSetting) {
            // Bar ranges are 0 to 14 for on time, 0 to 15 for off time and 0 to 20 for count; the
            // progress values go to the controller as they are.
            onTimeSeekBar.max = 14
            offTimeSeekBar.max = 15
            countSeekBar.max = 20
            onTimeSeekBar.progress = FlashSettingsSaver.getFlashDuration(SCENE)
            offTimeSeekBar.progress = FlashSettingsSaver.getFlashInterval(SCENE)
            countSeekBar.progress = FlashSettingsSaver.getFlashTimes(SCENE)
        }
        binding.previewLayout.previewText.setOnClickListener {
            if (FlashController2.isOn) {
                // While a preview runs, another tap completes it instead of starting a new one.
                FlashController2.complete()
            } else {
                with(binding.layoutSetting) {
                    FlashController2.start(countSeekBar.progress, onTimeSeekBar.progress, offTimeSeekBar.progress,
                        0, FlashSettingFinishListener(this@FlashSettingActivity))
                }
                binding.previewLayout.previewText.setText(R.string.flash_preview_stop)
            }
        }
        binding.tvSave.setOnClickListener(FlashSettingClickListener2(this))
    }

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        FlashController2.release()
    }

    private companion object {
        const val SCENE = "call"
    }
}
