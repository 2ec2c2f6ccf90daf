/*
 * Shows a tip dialog with a message, a cancel button and a confirm button. All three texts come
 * from one of two sets chosen by isAltTip. The host must assign isAltTip and onConfirm before the
 * dialog is shown, because initView reads the flag once and logs an event that includes
 * getTipText. Button clicks go to listener objects that receive this dialog instance.
 */
package com.eltaria.callmodule.guide.flash

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import callshow.common.base.BaseFragmentDialog

import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogNewUserFlashTipBinding

import unnamed.NewUserFlashTipClickListener
import unnamed.NewUserFlashTipClickListener2
import unnamed.StringDecoder
import unnamed.trackEventWithPairs

class NewUserFlashTipDialog : BaseFragmentDialog<ViewBinding>() {
    /**
     * Read in initView and getTipText; changing it after the view is built does not update the
     * texts already set.
     */
    var isAltTip = false
    /**
     * Null until the host assigns it; the preview activity sets it to finish its flow.
     */
    var onConfirm: (() -> Unit)? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogNewUserFlashTipBinding.bind(inflater.inflate(R.layout.dialog_new_user_flash_tip, null, false))
    }

    /**
     * Insets the dialog by the base_dp_32 offset on the left and right, with zero top and bottom;
     * getDimensionPixelOffset truncates to whole pixels.
     */
    override fun getPadding(): Rect {
        return Rect(resources.getDimensionPixelOffset(R.dimen.base_dp_32), 0, resources.getDimensionPixelOffset(R.dimen.base_dp_32), 0)
    }

    /**
     * Nothing to load; all setup happens in initView.
     */
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        trackEventWithPairs(
            StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to this.getTipText()
        )
        // Both branches fill the same three views. The cast is repeated because the base class
        // types binding as ViewBinding.
        if (isAltTip) {
            (binding as DialogNewUserFlashTipBinding).tvTip.text = StringDecoder.decode("")
            (binding as DialogNewUserFlashTipBinding).tvCancel.text = StringDecoder.decode("")
            (binding as DialogNewUserFlashTipBinding).tvConfirm.text = StringDecoder.decode("")
        } else {
            (binding as DialogNewUserFlashTipBinding).tvTip.text = StringDecoder.decode("")
            (binding as DialogNewUserFlashTipBinding).tvCancel.text = StringDecoder.decode("")
            (binding as DialogNewUserFlashTipBinding).tvConfirm.text = StringDecoder.decode("")
        }

        (binding as DialogNewUserFlashTipBinding).tvCancel.setOnClickListener(NewUserFlashTipClickListener(this))
        (binding as DialogNewUserFlashTipBinding).tvConfirm.setOnClickListener(NewUserFlashTipClickListener2(this))
    }

    /**
     * Picks one of two decoded values by isAltTip and is used as a parameter of the event logged
     * in initView.
     */
    fun getTipText() = StringDecoder.decode(if (isAltTip) "" else "")

    companion object {
        const val defaultCode = 0
    }
}
