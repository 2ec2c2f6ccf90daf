/*
 * ARouter callback that ignores arrival and leaves lost routes to the base NavCallback.
 */
package unnamed

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

class SilentNavCallback : NavCallback() {

    override fun onLost(postcard: Postcard) {
        super.onLost(postcard)
    }

    override fun onArrival(postcard: Postcard) {}
}
