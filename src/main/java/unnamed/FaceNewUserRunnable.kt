package unnamed

import com.eltaria.aiface.databinding.DialogFaceNewUserBinding
import com.eltaria.aiface.guide.FaceNewUserDialog

class FaceNewUserRunnable(private val dialog: FaceNewUserDialog) : Runnable {
    override fun run() {
        (dialog.binding as DialogFaceNewUserBinding).loadingView.showTip(null)
    }
}
