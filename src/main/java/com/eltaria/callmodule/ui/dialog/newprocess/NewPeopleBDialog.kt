/*
 * Shows the second guide step: it inflates layout B, binds its views or throws naming the first
 * missing one, and gives two tap targets the same action. Either tap dismisses the dialog, records
 * a conditional tracking event, and then runs the block from setSettingBlock if one is set. show
 * records its own event after super.show.
 */
package com.eltaria.callmodule.ui.dialog.newprocess

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogNewProcessBBinding
import com.eltaria.callmodule.ui.view.ImageTextView
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.setSafeClick

class NewPeopleBDialog(activity: Activity) : NewPeopleDialog<DialogNewProcessBBinding>(activity) {

    // Binds the inflated layout; a missing view fails with its resource name.
    override fun initBinding() {
        val view = layoutInflater.inflate(R.layout.dialog_new_process_b, null, false)
        var id = R.id.new_layout_empty
        val empty = view.findViewById<View>(id)
        if (empty != null) {
            id = R.id.new_layout_set
            val layoutSet = view.findViewById<ImageTextView>(id)
            if (layoutSet != null) {
                id = R.id.new_layout_set_show
                val layoutSetShow = view.findViewById<FrameLayout>(id)
                if (layoutSetShow != null) {
                    // The root is passed twice because the binding constructor takes it in two
                    // places.
                    val root = view as ConstraintLayout
                    id = R.id.new_process_tv_tips
                    val tips = view.findViewById<ImageView>(id)
                    if (tips != null) {
                        this@NewPeopleBDialog.binding = DialogNewProcessBBinding(root, empty, layoutSet, layoutSetShow, root, tips)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initView() {
        binding.layoutSet.setThemeResource(false)
        // Dismiss runs before tracking and the callback, so the callback runs with the dialog
        // already dismissed.
        binding.layoutSet.setSafeClick {
            dismiss()
            SensorsTrackUtils.instance.trackConditionalEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            setCallShowBlock?.invoke()
        }
        binding.layoutSetShow.setSafeClick {
            dismiss()
            SensorsTrackUtils.instance.trackConditionalEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            setCallShowBlock?.invoke()
        }
    }

    /**
     * While this is null, taps only dismiss the dialog and track the event.
     */
    private var setCallShowBlock: (() -> Unit)? = null

    fun setSettingBlock(block: () -> Unit) {
        setCallShowBlock = block
    }

    /**
     * The event is recorded only after super.show returns.
     */
    override fun show() {
        super.show()
        SensorsTrackUtils.trackEvent(StringDecoder.decode(""))
    }

}
