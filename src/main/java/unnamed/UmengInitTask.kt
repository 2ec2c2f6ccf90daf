/*
 * Sets up the Umeng SDK with the app id and channel taken from the service router and channel
 * utilities. In debug mode it only pre-initializes and sets logging. Otherwise it sets logging
 * first, then runs full init with the app secret. It then requires auth when fetching user info
 * for sharing, and registers WeChat credentials and a FileProvider authority.
 */
package unnamed

import android.app.Application
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig

class UmengInitTask(
    private val debug: Boolean,
    private val application: Application
) : Runnable {
    override fun run() {
        if (debug) {
            // getKfProvider()!! throws NullPointerException if the router has no such provider,
            // which ends the task at that point.
            UMConfigure.preInit(
                application,
                ServiceRouter.getInstance().getKfProvider()!!.getAppId(),
                ChannelUtils.getChannel(application)
            )
            // Logging follows NetworkFilter.enabled in both branches, not the debug flag.
            UMConfigure.setLogEnabled(NetworkFilter.enabled)
        } else {
            UMConfigure.setLogEnabled(NetworkFilter.enabled)
            UMConfigure.init(
                application,
                ServiceRouter.getInstance().getKfProvider()!!.getAppId(),
                ChannelUtils.getChannel(application),
                UMConfigure.DEVICE_TYPE_PHONE,
                ServiceRouter.getInstance().getKfProvider()!!.getAppSecret()
            )

            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(application).setShareConfig(config)

            //微信
            PlatformConfig.setWeixin(
                ServiceRouter.getInstance().getLfProvider()!!.getWxAppId(),
                ServiceRouter.getInstance().getLfProvider()!!.getWxAppSecret()
            )
            //微信 FileProvider
            PlatformConfig.setWXFileProvider(
                application.packageName + StringDecoder.serializeWithBase64(
                    ""
                )
            )
        }
    }
}
