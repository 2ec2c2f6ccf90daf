/*
 * Shows a wrap-content dialog with a close icon and an open button. The open button builds an
 * intent that names this app, with an action and extras that depend on the Android version. It
 * then launches the intent in a new task and closes the dialog.
 */
package com.eltaria.callmodule.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Build

import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogMineNotifyBinding

import unnamed.StringDecoder

class MineNotifyDialog(context: Context) : BindingDialog<DialogMineNotifyBinding>(context) {
    override fun initBinding() {
        binding = DialogMineNotifyBinding.bind(
            layoutInflater.inflate(
                R.layout.dialog_mine_notify,
                null,
                false
            )
        )
    }

    override fun initView() {
        setWrapContent()
        binding.ivClose.setOnClickListener {
            dismiss()

        }
        binding.btnOpen.setOnClickListener {
            val context = context
            val intent = Intent()
            // From Android 8.0 (API 26), one extra carries the package name. Older releases get a
            // different action, plus both the package name and the app's uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = StringDecoder.decode("")
                intent.putExtra(StringDecoder.decode(""), context.packageName)
            } else {
                intent.action = StringDecoder.decode("")
                intent.putExtra(StringDecoder.decode(""), context.packageName)
                intent.putExtra(StringDecoder.decode(""), context.applicationInfo.uid)
            }
            // NEW_TASK is needed because the launch goes through the dialog's Context, which need
            // not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            dismiss()
        }
    }
}
