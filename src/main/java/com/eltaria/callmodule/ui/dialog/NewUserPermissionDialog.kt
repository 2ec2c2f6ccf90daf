/*
 * Shows a permission prompt that the user cannot cancel and passes the choice to the `block`
 * callback given at construction. `initBinding` inflates the layout and builds the view binding by
 * hand. It looks up each required view in turn, and the first one that is missing ends the chain
 * with an exception naming its resource. `initView` reads that binding and gives each of the two
 * buttons a handler that logs a tracking event, sends true or false to `block` and then dismisses
 * the dialog.
 */
package com.eltaria.callmodule.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogNewUserPermissionBinding
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder

class NewUserPermissionDialog(val activity: Activity, val block: (Boolean) -> Unit) :
    BindingDialog<DialogNewUserPermissionBinding>(activity) {
    override fun initBinding() {
        val view = layoutInflater.inflate(R.layout.dialog_new_user_permission, null, false)
        // `id` is reassigned before each lookup, so a failed lookup leaves it holding the id of
        // the view that was not found.
        var id = R.id.textView5
        val textView5 = view.findViewById<TextView>(id)
        if (textView5 != null) {
            id = R.id.textView6
            val textView6 = view.findViewById<TextView>(id)
            if (textView6 != null) {
                id = R.id.tv_auto
                val tvAuto = view.findViewById<TextView>(id)
                if (tvAuto != null) {
                    id = R.id.tv_manual
                    val tvManual = view.findViewById<TextView>(id)
                    if (tvManual != null) {
                        id = R.id.view_bg
                        val viewBg = view.findViewById<View>(id)
                        if (viewBg != null) {
                            // The root is cast to `ConstraintLayout`, so a layout with a different
                            // root type fails here with a ClassCastException.
                            binding = DialogNewUserPermissionBinding(
                                view as ConstraintLayout,
                                textView5,
                                textView6,
                                tvAuto,
                                tvManual,
                                viewBg
                            )
                            return
                        }
                    }
                }
            }
        }
        // A required view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initView() {
        // Back presses and outside touches do not close the dialog, so it goes away only through
        // the button handlers' `dismiss` calls.
        setCancelable(false)

        binding.agreeButton.setOnClickListener {
            SensorsTrackUtils.instance.trackConditionalEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            // `block` runs before `dismiss`, so the callback sees the dialog still attached.
            block(true)
            dismiss()
        }

        binding.disagreeButton.setOnClickListener {
            SensorsTrackUtils.instance.trackConditionalEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            block(false)
            dismiss()
        }

    }
}
