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

    override fun initView() {

    }
}
