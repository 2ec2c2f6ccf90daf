/*
 * Observes a list of template previews and shows the first one in the new-user dialog.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.guide.FaceNewUserDialog

class FaceNewUserObserver(private val dialog: FaceNewUserDialog) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val previews = o as List<AIFaceTemplatePreview>
        // An empty list leaves the dialog's current preview unchanged.
        if (previews.isNotEmpty()) {
            dialog.previewTemplate = previews[0]
            dialog.refreshPreview()
        }
    }
}
