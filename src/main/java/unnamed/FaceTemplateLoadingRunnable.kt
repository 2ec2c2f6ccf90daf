/*
 * Puts the dialog into its template-loading state and passes a callback that dismisses the dialog.
 */
package unnamed

import com.eltaria.aiface.guide.FaceTemplateDialog

/**
 * 展示模板加载中提示
 */
class FaceTemplateLoadingRunnable(private val dialog: FaceTemplateDialog) : Runnable {
    override fun run() {
        dialog.setLoadingTitle("模板加载中")
        dialog.showLoading(
            "模板加载中，请勿中途退出"
        ) { dialog.dismiss() }
    }
}
