package callshow.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.StatusBarHeightApplier

/** Empty view that takes the full width and the height of the system status bar. */
class FakeStatusBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    init {
        post(StatusBarHeightApplier(this))
    }
}
