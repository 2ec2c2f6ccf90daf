/*
 * Handles the feedback submit click. It records an event, gathers the adapter's selected entries,
 * and then either shows a prompt when none are selected, or tracks each entry's text, records a
 * closing event, shows a message and dismisses the dialog.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.dialog.FeedbackDialog
import com.eltaria.callmodule.dialog.adapter.FeedbackAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 反馈弹窗提交点击监听器。
 * 收集适配器中已选中的反馈项并上报埋点，随后提示用户。
 *
 * @param dialog 反馈弹窗实例，用于读取适配器数据。
 */
class FeedbackDialogClickListener2(private val dialog: FeedbackDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        trackEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""))
        val selectedItems = mutableListOf<FeedbackAdapter.FeedbackEntry>()
        // The filtered items are copied, so the loop below works on the selection as it was at
        // click time.
        selectedItems.addAll(dialog.getFeedbackAdapter().items.filter { it.selected })
        // With nothing selected the dialog stays open and only the toast is shown.
        if (selectedItems.isEmpty()) {
            ToastUtils.showLong(StringDecoder.decode(""))
        } else {
            for (item in selectedItems) {
                if (item.selected) {
                    trackEventDefaults(StringDecoder.decode(""), content = item.text)
                }
            }
            trackEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""))
            ToastUtils.showLong(StringDecoder.decode(""))
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state.
            dialog.dismissAllowingStateLoss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
