/*
 * Runnable that, when run, calls showTip with null on the dialog's loading view.
 */
package unnamed

import com.eltaria.aiface.guide.FaceTemplateDialog

class FaceTemplateDialogRunnable(private val dialog: FaceTemplateDialog) : Runnable {
    override fun run() {
        dialog.binding.loadingView.showTip(null)
    }
}
