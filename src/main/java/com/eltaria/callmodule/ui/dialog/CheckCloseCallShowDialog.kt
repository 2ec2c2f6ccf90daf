/*
 * Confirmation dialog on BindingDialog: the positive button runs the confirm callback, while the
 * negative button and any cancel of the dialog both run the cancel callback.
 */
package com.eltaria.callmodule.ui.dialog

import android.content.Context
import com.eltaria.callmodule.databinding.DialogCheckCloseCallshowBinding

class CheckCloseCallShowDialog(context: Context) :
    BindingDialog<DialogCheckCloseCallshowBinding>(context) {

    override fun initBinding() {
        binding = DialogCheckCloseCallshowBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Read at click time, so setting them after show still takes effect; if one is unset, the
     * click does nothing, and neither button dismisses the dialog itself.
     */
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    fun setConfirmClickListener(listener: () -> Unit) {
        confirmListener = listener
    }

    fun setCancelClickListener(listener: () -> Unit) {
        cancelListener = listener
    }

    override fun initView() {
        // Back presses and other cancels report as cancel, the same as the negative button.
        setOnCancelListener { cancelListener?.invoke() }
        binding.btnPositive.setOnClickListener { confirmListener?.invoke() }
        binding.btnNegative.setOnClickListener { cancelListener?.invoke() }
    }
}
