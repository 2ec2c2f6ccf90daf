/*
 * Turns a boolean result into a loading-state change on the held UI state. True calls
 * onLoadingChanged(true); false shows a long toast, then calls it with false. Either call is
 * skipped if the callback is null.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import unnamed.CallShowUiState as ViewModelHolder

class PermissionResultCallback4(
    private val activity: FragmentActivity,
    private val holder: ViewModelHolder
) : BooleanCallback2 {
    override fun onResult(result: Boolean) {
        if (result) {
            holder.onLoadingChanged?.invoke(true)
        } else {
            ToastUtils.showLong(StringDecoder.decode(""))
            holder.onLoadingChanged?.invoke(false)
        }

    }

    fun getContext(): Context {
        return activity
    }
}
