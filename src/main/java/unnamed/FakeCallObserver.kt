/*
 * Observes a nullable string for a fake-call fragment and ignores every value it receives.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVirtualCallFragment

class FakeCallObserver(@JvmField val fragment: BaseFakeVirtualCallFragment<*>) : Observer<String?> {
    override fun onChanged(showText: String?) {
        // 收到变化时不做处理
    }
}
