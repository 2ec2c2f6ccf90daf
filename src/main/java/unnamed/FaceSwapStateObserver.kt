/*
 * Handles face-swap state updates for FaceSwapActivity. Every update marks backPressTracked, shows
 * the progress bar and back button, and, unless the activity is destroyed, replaces swapTimer with
 * a started FaceSwapProgressTimer. Status 2 hands the result to the success detail screen and
 * finishes; status 3 logs a failure and shows the error panel; other statuses stop after the
 * shared setup.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.FaceSwapActivity
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.ActivityFaceSwapBinding

class FaceSwapStateObserver(private val activity: FaceSwapActivity) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        // Unchecked cast: a null or other-typed value throws here.
        val swapState = state as AIFaceSwapState
        activity.backPressTracked = true
        setVisible((activity.binding as ActivityFaceSwapBinding).progressSwap)
        setVisible((activity.binding as ActivityFaceSwapBinding).ivBack)
        if (!activity.isDestroyed) {
            // The previous timer is cancelled before swapTimer is overwritten with the new one.
            activity.cancelTimer()
            activity.swapTimer = FaceSwapProgressTimer(activity)
            activity.swapTimer?.start()
        }
        when (swapState.status) {
            2 -> {
                val data = activity.templateData
                // With null templateData, status 2 does nothing more and the activity stays open.
                if (data != null) {
                    activity.cancelTimer()
                    (activity.binding as ActivityFaceSwapBinding).progressSwap.progress = 100
                    swapState.picComps?.let { comps ->
                        val url = comps[0].url
                        // The current time in milliseconds becomes the mainId shared by the first
                        // list item and the new preview.
                        val mainId = System.currentTimeMillis()
                        val list = data.itemList
                        if (list.isNotEmpty()) {
                            list[0].mainId = mainId
                            list[0].templateLink = url
                        }
                        // The new preview copies templateData's fields but carries the edited list
                        // and the new mainId.
                        navigateWithParams(
                            "/aiface/SwapSuccessDetailActivity",
                            "templateData" to AIFaceTemplatePreview(
                                data.author,
                                data.categoryId,
                                data.display,
                                list,
                                mainId,
                                data.sound,
                                data.templateId,
                                data.templateLink,
                                data.templateName
                            ),
                            "fromSource" to activity.fromSource
                        )
                    }
                    // finish runs even when picComps is null, closing the screen without
                    // navigating.
                    activity.finish()
                }
            }

            3 -> {
                val message = swapState.message
                val d: AIFaceTemplatePreview? = activity.templateData
                val name: String = d?.templateName ?: ""
                val source = activity.fromSource
                var sourceName = ""
                // Label for tracking: 1 detail page, 2 non-first popup, 3 or 4 first popup; other
                // values leave it empty.
                when (source) {
                    1 -> sourceName = "素材详情页"
                    2 -> sourceName = "非首次弹窗"
                    3, 4 -> sourceName = "首次弹窗"
                }
                trackEventWithOptionals("视频合成", name, "视频合成失败", sourceName)
                // The daily-limit message gets an OK button closing through FaceSwapCloseListener;
                // any other message gets a try-again button using FaceSwapClickListener.
                if (message == "今日次数已用完") {
                    setGone((activity.binding as ActivityFaceSwapBinding).llSwapLoading)
                    (activity.binding as ActivityFaceSwapBinding).tvErrorMessage.text = message
                    setVisible((activity.binding as ActivityFaceSwapBinding).llSwapError)
                    (activity.binding as ActivityFaceSwapBinding).btnAction.text = "好的"
                    (activity.binding as ActivityFaceSwapBinding).btnAction.setOnClickListener(
                        FaceSwapCloseListener(activity)
                    )
                } else {
                    setGone((activity.binding as ActivityFaceSwapBinding).llSwapLoading)
                    (activity.binding as ActivityFaceSwapBinding).tvErrorMessage.text = message
                    setVisible((activity.binding as ActivityFaceSwapBinding).llSwapError)
                    (activity.binding as ActivityFaceSwapBinding).btnAction.text = "再试一次"
                    (activity.binding as ActivityFaceSwapBinding).btnAction.setOnClickListener(
                        FaceSwapClickListener(activity)
                    )
                }
            }
        }
    }
}
