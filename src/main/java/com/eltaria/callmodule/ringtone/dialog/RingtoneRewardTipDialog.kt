/*
 * Shows a dialog whose settings view is set up as the ringtone tip and whose settings view and
 * close icon each pass this dialog to their own click listener object. The layout comes from its
 * binding class and gets equal padding on the left and right.
 */
package com.eltaria.callmodule.ringtone.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import callshow.common.base.BaseFragmentDialog
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogRingtoneRewardTipBinding
import unnamed.RingtoneRewardCancelListener
import unnamed.RingtoneRewardTipClickListener

class RingtoneRewardTipDialog : BaseFragmentDialog<ViewBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    var resultCallback: ((Boolean) -> Unit)? = null

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        DialogRingtoneRewardTipBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        // The cast holds because getBinding always returns a DialogRingtoneRewardTipBinding.
        with(binding as DialogRingtoneRewardTipBinding) {
            viewSetting.setRingtoneTipDialog()
            viewSetting.setOnClickListener(RingtoneRewardTipClickListener(this@RingtoneRewardTipDialog))
            ivClose.setOnClickListener(RingtoneRewardCancelListener(this@RingtoneRewardTipDialog))
        }
    }

    override fun initData() {

    }

    override fun getPadding(): Rect {
        // The same dimension is used for left and right, with top and bottom at zero, so the
        // dialog is inset only horizontally.
        val padding = resources.getDimensionPixelOffset(R.dimen.base_dp_32)
        return Rect(padding, 0, padding, 0)
    }

}
