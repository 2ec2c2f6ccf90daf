/*
 * A dialog that explains what the photo about to be picked is used for. Its content is built in
 * onCreateView from fields set beforehand: tipLayout chooses between two layouts, and title and
 * desc fill their texts. Clicks on the root and on the image go to listeners built with this
 * dialog. showTip marks the tip as used, closes the dialog and then runs itemClick. Showing is
 * skipped while the fragment manager's state is saved.
 */
package com.eltaria.aiface.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.eltaria.aiface.R
import unnamed.FaceTipDismissListener
import unnamed.UploadTipClickListener

/**
 * Tells what the photo about to be picked is used for ([title], [desc]); its confirm runs
 * [itemClick] (which opens the picker) once. [tipLayout] 1 shows the title line as well.
 */
class ChangeFaceUploadFaceTipDialog : DialogFragment() {
    var itemClick: (() -> Unit)? = null
    var tipLayout = 0
    var title = ""
    var desc = ""
    var hasUploaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // For example, tipLayout 1 uses the change-age layout, putting title in the first text (or
        // desc if title is empty) and desc in the second. Any other value, including the default
        // 0, uses the plain layout with desc only.
        val withTitle = tipLayout == 1
        val root = inflater.inflate(
            if (withTitle) R.layout.dialog_upload_face_tip_change_age else R.layout.dialog_upload_face_tip, container, false
        )
        // The lookups use ?. so a layout that lacks a given id is passed over rather than failing.
        root.findViewById<TextView>(R.id.text_view174)?.text = if (withTitle) title.ifEmpty { desc } else desc
        if (withTitle) root.findViewById<TextView>(R.id.text_view177)?.text = desc
        root.setOnClickListener(FaceTipDismissListener(this))
        root.findViewById<View>(R.id.image_view)?.setOnClickListener(UploadTipClickListener(this))
        return root
    }

    /** The confirm: closes the tip and goes on to pick the photo. */
    fun showTip() {
        hasUploaded = true
        // Dismissing with state loss allowed avoids an exception when this runs after the host has
        // saved its state. itemClick runs after dismissal, and not at all when it is null.
        dismissAllowingStateLoss()
        itemClick?.invoke()
    }

    fun show(manager: FragmentManager) {
        // After a state save, committing the dialog would throw IllegalStateException, so in that
        // case the dialog is simply not shown.
        if (!manager.isStateSaved) show(manager, "ChangeFaceUploadFaceTipDialog")
    }

    companion object {
        @JvmStatic
        fun newInstance(
            lifecycle: LifecycleOwner, manager: FragmentManager, name: String, title: String, itemClick: () -> Unit
        ): ChangeFaceUploadFaceTipDialog {
            val dialog = ChangeFaceUploadFaceTipDialog()
            // The name argument goes to title and the title argument goes to desc.
            dialog.title = name
            dialog.desc = title
            dialog.itemClick = itemClick
            // Showing waits until the lifecycle owner is resumed, but the dialog is returned at
            // once, before it has been shown.
            lifecycle.lifecycleScope.launchWhenResumed { dialog.show(manager) }
            return dialog
        }
    }
}
