/*
 * Shows a switch whose label follows the view model's flashEnabled value and hands taps to
 * FlashLightClickListener; the torch is turned off when the page is destroyed.
 */
package com.eltaria.module_flash.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.eltaria.module_flash.R
import com.eltaria.module_flash.databinding.ActivityFlashLightBinding
import com.eltaria.module_flash.vm.FlashLightViewModel
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.FlashController2
import unnamed.FlashLightClickListener

/** The flashlight: a tap turns the torch on or off. */
class FlashLightActivity : AbstractActivity<ActivityFlashLightBinding>() {
    /**
     * viewModels() gives a lazy delegate; reading value creates the model on first use.
     */
    val viewModel: Lazy<FlashLightViewModel> = viewModels()

    override fun getBinding(inflater: LayoutInflater) = ActivityFlashLightBinding.inflate(inflater)

    override fun initView() {
        binding.tvSwitch.setOnClickListener(FlashLightClickListener(this))
    }

    override fun initData() {
        viewModel.value.flashEnabled.observe(this) {
            // Only true shows the close label; false or null show the open label.
            binding.tvSwitch.setText(if (it == true) R.string.flash_light_close else R.string.flash_light_open)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns the torch off if it is still on, so it is not left lit after the page closes.
        if (FlashController2.isOn) FlashController2.turnOff()
    }
}
