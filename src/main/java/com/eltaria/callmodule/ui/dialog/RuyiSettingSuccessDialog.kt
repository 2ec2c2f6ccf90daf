/*
 * Shows a confirmation dialog, inflated through view binding, whose single confirm button
 * dismisses it and reports the click to Sensors Data.
 */
package com.eltaria.callmodule.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import callshow.common.base.BaseFragmentDialog
import com.eltaria.callmodule.databinding.DialogRuyiSettingSuccessBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

/**
 * 如意设置成功弹出
 */
class RuyiSettingSuccessDialog : BaseFragmentDialog<DialogRuyiSettingSuccessBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // The dialog is dismissed first, then the click is tracked with the tapped view.
        binding.tvConfirm.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun initData() {

    }

    companion object {
        /**
         * Creates and shows the dialog at once and returns nothing, so the caller keeps no
         * reference to it.
         */
        fun newInstance(manager: FragmentManager) {
            RuyiSettingSuccessDialog().show(manager, StringDecoder.decode(""))
        }
    }

    override fun getBinding(inflate: LayoutInflater, container: ViewGroup?): DialogRuyiSettingSuccessBinding {
        return com.eltaria.callmodule.databinding.DialogRuyiSettingSuccessBinding.inflate(inflate)
    }
}
