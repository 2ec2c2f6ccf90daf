/*
 * Inflates the dialog_clear_callshow layout and finds its six child views by id, throwing a
 * NullPointerException as soon as one is absent. It then wraps them in the generated binding class
 * and stores that in the dialog's binding property. When the dialog is created, it is sized to
 * wrap its content.
 */
package com.eltaria.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogClearCallshowBinding
import unnamed.StringDecoder

class ClearCallShowDialog(context: Context) :
    BindingDialog<DialogClearCallshowBinding>(context) {
    override fun initBinding() {
        val inflate = layoutInflater.inflate(R.layout.dialog_clear_callshow, null, false)
        // Fails with the resource name of the first view missing from the layout
        fun missingView(id: Int) =
            NullPointerException(StringDecoder.decode("") + inflate.resources.getResourceName(id))

        val btnClose = inflate.findViewById<ImageView>(R.id.btn_close) ?: throw missingView(R.id.btn_close)
        val btnNegative = inflate.findViewById<TextView>(R.id.btn_negative) ?: throw missingView(R.id.btn_negative)
        val btnPositive = inflate.findViewById<TextView>(R.id.btn_positive) ?: throw missingView(R.id.btn_positive)
        val lineHorizontal = inflate.findViewById<View>(R.id.line_horizontal) ?: throw missingView(R.id.line_horizontal)
        val lineVertical = inflate.findViewById<View>(R.id.line_vertical) ?: throw missingView(R.id.line_vertical)
        val tvCoinTip = inflate.findViewById<TextView>(R.id.tv_coin_tip) ?: throw missingView(R.id.tv_coin_tip)
        // The root is cast to ConstraintLayout, so a layout whose root is another type throws
        // ClassCastException here, after all six lookups have succeeded.
        val binding = DialogClearCallshowBinding(
            inflate as ConstraintLayout,
            btnClose,
            btnNegative,
            btnPositive,
            lineHorizontal,
            lineVertical,
            tvCoinTip
        )
        // The qualified this writes the dialog's binding property, not the local val of the same
        // name; code that reads binding later depends on this assignment.
        this@ClearCallShowDialog.binding = binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWrapContent()
    }

    override fun initView() {

    }


}
