/*
 * Shows short toasts through the application context; null or empty text shows nothing.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/** Short toasts from the flash settings. */
object ToastUtils2 {
    @JvmStatic
    fun showToast(context: Context, text: CharSequence?) {
        if (!text.isNullOrEmpty()) Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}
