package unnamed

import com.eltaria.aiface.guide.FaceTemplateDialog

/** After the ad of "more templates" in the daily template popup: the templates of its category, one a page. */
class LoadCancelCallback(private val dialog: FaceTemplateDialog) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        dialog.hideLoading()
        val preview = dialog.currentPreview ?: return
        CommonUtils.navigateTo("/aiface/TemplateDetailListActivity", "templateData" to preview, "categoryId" to preview.categoryId)
        dialog.finish()
    }
}
