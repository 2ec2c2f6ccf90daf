/*
 * Exposes the screen capture tool's ad flags and setup to other modules as an ARouter service at
 * this route. Both flags are read from CaptureScreenUtils.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.alibaba.android.arouter.facade.annotation.Route
import com.noah.toolscreen.utils.CaptureScreenUtils

/**
 * 这个类实现了 AppServiceProvider 接口
 */

@Route(path = "/toolscreen/provider/ToolScreenService")
class ToolScreenServiceImpl : AppServiceProvider {

    /**
     * No work is done here; CaptureScreenUtils gets its context only through setupWithContext.
     */
    override fun init(context: Context?) {

    }

    override fun isAdEnabled(): Boolean {
        val adEnabled = CaptureScreenUtils.adEnabled
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        for (i in 0 until 10) {
        }
        return adEnabled
    }

    override fun isVisibleAd(): Boolean {
        val visibleAd = CaptureScreenUtils.visibleAd
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return visibleAd
    }

    override fun setupWithContext(context: Context) {
        // Hands the context to CaptureScreenUtils, from which both flag getters read.
        CaptureScreenUtils.setup(context)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
