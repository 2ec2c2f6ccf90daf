package unnamed

import android.app.Activity
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

/** Loads an ad position ahead of its page, one handler per position, so that it is ready when shown. */
class AdPreloadManager private constructor() {
    private val handlers = HashMap<String, XYAdHandler>()
    private val owners = HashMap<String, Activity>()

    fun preload(activity: Activity, request: XYAdRequest) {
        owners.filterValues { it.isFinishing || it.isDestroyed }.keys.forEach { handlers.remove(it); owners.remove(it) }
        val key = request.adPosition
        val old = handlers[key]
        if (old != null && !old.isDestroy()) return
        handlers[key] = XYAdHandler(activity, request).apply { load() }
        owners[key] = activity
    }

    companion object {
        private val holder by lazy { AdPreloadManager() }
        @JvmStatic fun getInstance() = holder
    }
}
