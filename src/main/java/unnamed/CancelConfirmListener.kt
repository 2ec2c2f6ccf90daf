package unnamed

import com.eltaria.aiface.guide.FaceTemplateDialog

/** After the make ad of the daily template popup: one's face is picked for the template shown. */
class CancelConfirmListener(private val dialog: FaceTemplateDialog) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        dialog.isSubmitting = false
        dialog.hideLoading()
        val preview = dialog.currentPreview ?: return
        CommonUtils.navigateTo("/aiface/FaceUploadActivity", "templatePreview" to preview, "fromSource" to 2)
        dialog.finish()
    }
}
