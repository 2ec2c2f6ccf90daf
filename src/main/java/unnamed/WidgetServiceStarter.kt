/*
 * Starts a periodic widget refresh when an AB test flag allows it. It runs only on certain device
 * brands and Android versions. A single shared scheduled executor is stored on WidgetService, and
 * it is created only if none exists yet.
 */
package unnamed

import android.os.Build
import callshow.common.function.ab.CommonABTestManager
import com.blankj.utilcode.util.RomUtils
import com.eltaria.widget.services.WidgetService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object WidgetServiceStarter : Runnable {
    override fun run() {
        val isEnabled = CommonABTestManager.getABTestValue(748) == ""
        if (isEnabled) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
        StringUtils2.checkDecodedFour("", "", "", "")
        if (isEnabled) {
            // Continues only on the special brand or on Huawei or Honor devices.
            if (!BrandChecker.isSpecialBrand()) {
                if (!RomUtils.isHuawei() && !BrandChecker.isHonor()) {
                    return
                }
            }
            // Requires API 26 or higher. On the special brand it also requires an API level above
            // 28.
            if (Build.VERSION.SDK_INT >= 26 && (!BrandChecker.isSpecialBrand() || Build.VERSION.SDK_INT > 28)) {
                // The null check stops repeated runs from starting a second refresh schedule. The
                // task first runs after 30 seconds and then every 30 seconds.
                if (WidgetService.scheduledExecutor == null) {
                    val executor = Executors.newScheduledThreadPool(1)
                    WidgetService.scheduledExecutor = executor
                    executor.scheduleAtFixedRate(
                        WidgetService.Companion.RefreshTask(),
                        30L,
                        30L,
                        TimeUnit.SECONDS
                    )
                }
            }
        }
    }
}
