/*
 * Observer that calls the fragment's onRetry on every change, then shows a long toast when the
 * value is true.
 */
package unnamed

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoDetailFragment

class FakeVideoDetailObserver(private val fragment: BaseFakeVideoDetailFragment<*>) : Observer<Any> {
    override fun onChanged(t: Any) {
        fragment.run {
            onRetry()
            // Only Boolean values are expected; any other type makes the cast throw.
            if (t as Boolean) {
                ToastUtils.showLong(StringDecoder.decode(""))
            }
        }
    }
}
