/*
 * Shows a full-screen tip dialog whose view binding is built by hand from a close icon, a second
 * icon and three text views. `initBinding` inflates the layout and checks each required view in
 * turn, throwing with the resource name of the first one that is missing. `initView` makes the
 * close control dismiss the dialog. `onCreate` logs one tracking event and then switches the
 * window to full screen.
 */
package com.eltaria.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import unnamed.StringDecoder
import unnamed.trackEventWithOptionalProps

class PermissionDisagreeTipsDialog(context: Context) :
    BindingDialog<DialogPermissionDisagreeTipsBinding>(context) {
    override fun initBinding() {
        val view = layoutInflater.inflate(R.layout.dialog_permission_disagree_tips, null, false)
        // `id` follows the current lookup, so when the chain breaks it still holds the id of the
        // missing view for the message below.
        var id = R.id.iv_dialog_close
        val ivDialogClose = view.findViewById<ImageView>(id)
        if (ivDialogClose != null) {
            id = R.id.iv_dialog_icon
            val ivDialogIcon = view.findViewById<ImageView>(id)
            if (ivDialogIcon != null) {
                id = R.id.tv_dialog_confirm
                val tvDialogConfirm = view.findViewById<TextView>(id)
                if (tvDialogConfirm != null) {
                    id = R.id.tv_dialog_confirm_tip
                    val tvDialogConfirmTip = view.findViewById<TextView>(id)
                    if (tvDialogConfirmTip != null) {
                        id = R.id.tv_dialog_confirm_tip2
                        val tvDialogConfirmTip2 = view.findViewById<TextView>(id)
                        if (tvDialogConfirmTip2 != null) {
                            // The root is cast to `FrameLayout`, so a layout with a different root
                            // type fails here with a ClassCastException.
                            binding = DialogPermissionDisagreeTipsBinding(
                                view as FrameLayout,
                                ivDialogClose,
                                ivDialogIcon,
                                tvDialogConfirm,
                                tvDialogConfirmTip,
                                tvDialogConfirmTip2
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
        // This handler only closes the dialog and reports nothing back to whoever showed it.
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `Dialog.onCreate` runs once, the first time the dialog is created or shown, so this
        // event is logged once per instance rather than on every show.
        trackEventWithOptionalProps(StringDecoder.decode(""))
        setFullScreen()
    }
}
