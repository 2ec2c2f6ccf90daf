package unnamed

import android.app.Application
import android.content.Context
import com.eltaria.callshow.bean.SdkType

/**
 * Starts the app's helper SDKs (keep-alive, wake, scene ...) by type; none of them ships in this build, so it only records
 * the request. The launch SDK (Noya) is the one that is handed the application, the app's controller, AppInitHelper,
 * and the tool layer's config (CommonUtils.configHolder);
 * the scene (ad) SDK gets the ad layer's start-up config, read by AppBootstrap2's users, and starts its modules
 * (AppBootstrap2.initModules: the services, the activity tracker, the ad strategy and report layers).
 */
object SdkBootstrap {
    private val started = HashSet<SdkType>()

    @JvmStatic
    fun init(context: Context, type: SdkType) {
        synchronized(started) { started.add(type) }
        if (type == SdkType.Noya) {
            AppBootstrap.application = context as Application
            AppBootstrap.appController = AppInitHelper()
            CommonUtils.configHolder = CommonUtils.configHolder ?: SensorsConfig()
        } else if (type == SdkType.Scene) {
            AppBootstrap2.appConfig = AppBootstrap2.appConfig ?: AppInitConfig()
            AppBootstrap2.application = context as Application
            AppBootstrap2.initModules()
        }
    }
}
