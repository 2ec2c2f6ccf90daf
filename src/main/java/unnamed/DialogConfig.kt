/*
 * Mutable holder for a dialog's texts, resource ids, icon, gravity and target fragment, with
 * height defaulting to WRAP_CONTENT.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class DialogConfig {
    var titleRes = 0
    var title = ""
    var subtitle: String? = null
    var messageRes = 0
    var message = ""
    var buttonRes = 0
    var buttonText = ""
    var iconRes = 0
    var height = ViewGroup.LayoutParams.WRAP_CONTENT
    var targetFragment: Fragment? = null
    var gravity = 0
}
