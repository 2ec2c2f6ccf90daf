/*
 * Runnable that calls showTip(null) on the dialog's loading view when run.
 */
package unnamed

import com.eltaria.aiface.guide.FaceNewUserDialog

class FaceNewUserRunnable(private val dialog: FaceNewUserDialog) : Runnable {
    override fun run() {
        dialog.binding.loadingView.showTip(null)
    }
}
