/*
 * Shows a wrap-content confirmation dialog that records one analytics event when its view is set
 * up, and another event with an extra value when the confirm button is tapped, just before it
 * closes.
 */
package com.eltaria.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle

import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogIsSetThemeBinding

import unnamed.StringDecoder
import unnamed.trackEventWithExtras
import unnamed.trackEventWithOptionalProps

class IsSetThemeDialog(context: Context) : BindingDialog<DialogIsSetThemeBinding>(context) {
    override fun initBinding() {
        binding = DialogIsSetThemeBinding.bind(
            layoutInflater.inflate(
                R.layout.dialog_is_set_theme,
                null,
                false
            )
        )
    }

    override fun initView() {
        trackEventWithOptionalProps(StringDecoder.decode(""))
        binding.btnSure.setOnClickListener {
            trackEventWithExtras(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // Tracking comes first, so the event is recorded even though the dialog closes right
            // away.
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sizing is applied after the base onCreate, so the wrap-content size replaces the base
        // class's default size.
        setWrapContent()
    }
}
