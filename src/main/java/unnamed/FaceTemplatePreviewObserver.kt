/*
 * Plays the first observed template preview in FaceTemplateDialog: it stores the preview as
 * current, shows a loading tip, attaches the player view and starts the video.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.guide.FaceTemplateDialog

/**
 * liveData 变化处理，设置预览视频
 */
class FaceTemplatePreviewObserver(@JvmField val dialog: FaceTemplateDialog) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val list =
            o as MutableList<AIFaceTemplatePreview?>
        if (list.isEmpty()) return
        val preview = list[0]
        // A null first entry is still stored, which clears the current preview, but no view is
        // touched.
        dialog.currentPreview = preview
        if (preview != null) {
            val binding = dialog.binding
            binding.loadingView.showTip("视频加载中...")
            binding.cardView.addView(dialog.videoPlayerView)
            dialog.videoPlayerView?.start(
                PhotoPicker.previewVideoUrl(
                    preview
                )
            )
        }
    }
}
