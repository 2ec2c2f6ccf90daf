package unnamed

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/** The services the app's modules register with ARouter: settings, debug settings and the WeChat share. */
class ConfigStore private constructor() {

    /** Shares a file to WeChat; answers whether it was handed over. */
    interface WxShare : IProvider {
        fun shareVideo(activity: Activity, requestCode: Int, path: String): Boolean
    }

    val debugSettings: DebugSettingsProvider? get() = provider(DebugSettingsProvider::class.java)

    @get:JvmName("config")
    val config: DebugSettingsProvider? get() = debugSettings

    fun getConfig(): DebugSettingsProvider? = debugSettings

    /** The service registered under a route path. */
    fun get(path: String): Any? = ServiceRouter.getInstance().getProvider<IProvider>(path)

    fun getSetting(path: String): Any? = get(path)

    fun wxShare(): WxShare = provider(WxShare::class.java) ?: object : WxShare {
        override fun shareVideo(activity: Activity, requestCode: Int, path: String) = false
        override fun init(context: android.content.Context?) {}
    }

    private fun <T> provider(type: Class<T>): T? = try {
        ARouter.getInstance().navigation(type)
    } catch (e: Exception) {
        null
    }

    companion object {
        const val KEY = "remote_config"

        @JvmField
        val instance = ConfigStore()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun get() = instance

        fun getConfig(): ConfigStore = instance
    }
}
