/*
 * Base tip dialog that closes on a touch outside it; its data setup subscribes, for the view's
 * lifetime, to a string event.
 */
package com.eltaria.callmodule.fakepage.dialog

import androidx.viewbinding.ViewBinding

import callshow.common.base.BaseFragmentDialog

import unnamed.DismissDialogObserver
import unnamed.EventBusHelper
import unnamed.StringDecoder

/**
 * 虚拟电话提示tips
 */
abstract class BaseFakeVirtualCallTipDialog<VB : ViewBinding> :
    BaseFragmentDialog<VB>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun isCanceledOnTouchOutsize(): Boolean {
        return true
    }

    override fun initData() {
        // The observer is given this dialog and is bound to viewLifecycleOwner, so it stops once
        // the view is destroyed.
        EventBusHelper.observeString(StringDecoder.decode(""), viewLifecycleOwner, DismissDialogObserver(this))
    }

}
