package unnamed

import android.content.Context
import com.eltaria.callshow.bean.SdkType

/** Starts the app's helper SDKs (keep-alive, wake, scene ...) by type; none of them ships in this build, so it only records the request. */
object SdkBootstrap {
    private val started = HashSet<SdkType>()

    @JvmStatic
    fun init(context: Context, type: SdkType) {
        synchronized(started) { started.add(type) }
    }
}
