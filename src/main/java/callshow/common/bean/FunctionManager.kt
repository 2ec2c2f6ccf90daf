/*
 * Singleton of actions behind settings entries. Some open pages through PageLauncher, ARouter or
 * CoroutineLauncher, several flip a boolean in MmkvStore, one counts repeated taps, and one
 * chooses between a toast and an app-info screen. The Activity that every page-opening call uses
 * is looked up once, on first use. Click-counting state lives in CounterHolder and is shared by
 * every version call.
 */
package callshow.common.bean

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.LazyThreadSafetyMode
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppBootstrap2 as AppBootstrap
import unnamed.CoroutineLauncher
import unnamed.CounterHolder
import unnamed.MmkvStore
import unnamed.PageLauncher
import unnamed.SessionManager
import unnamed.StringDecoder
import unnamed.ToastUtils2 as ToastUtils

/**
 * 功能管理
 */
object FunctionManager {

    /**
     * With LazyThreadSafetyMode.NONE the lookup is unsynchronised, and the Activity found at first
     * access is reused by every later call rather than queried again.
     */
    private val activity: Activity by lazy(LazyThreadSafetyMode.NONE) { AppBootstrap.getTopActivity() }

    /**
     * Decoded once, when the object is first initialised.
     */
    private val questLink = StringDecoder.decode("")
    /**
     * 打开常见问题网页
     */
    fun question() {
        val title = StringDecoder.decode("")
        try {
            val param = JSONObject()
            param.put("isFullScreen", false)
            param.put("title", title)
            param.put("htmlUrl", questLink)
            param.put("showTitle", true)
            param.put("withHead", true)
            val json = JSONObject()
            json.put("type", "")
            // The launcher receives a type plus a param object holding the page options,
            // serialised as one JSON string.
            json.put("param", param)
            PageLauncher.launch(activity, json.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 切换调试日志开关
     */
    fun debugLog() {
        val defaultValue = StringDecoder.decode("")
        val debugLogKey = StringDecoder.decode("")

        // getBoolean yields false when the key is unset, so the first toggle stores true; the read
        // key and the written key come from separate decode calls.
        val newValue = !MmkvStore.getBoolean(defaultValue, false)

        MmkvStore.mmkv.encode(debugLogKey, newValue)
    }

    /**
     * 关闭/开启通知
     */
    fun switchNotification() {
        val defaultValue = StringDecoder.decode("")
        val debugLogKey = StringDecoder.decode("")
        val newValue = !MmkvStore.getBoolean(defaultValue, false)
        MmkvStore.mmkv.encode(debugLogKey, newValue)


    }

    /**
     * 连击版本号
     */
    fun version() {
        val action: () -> Unit = {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        }
        val curClickTime = System.currentTimeMillis()
        //count未到10时，count++
        //count=10时，重置count=0并判断是否执行action
        when (CounterHolder.clickCount) {
            0 -> {
                CounterHolder.clickCount++
            }
            10 -> {
                CounterHolder.clickCount = 0
                if (curClickTime - curClickTime < 2000) {
                    action()
                } else {
                    CounterHolder.clickCount = 0
                }
            }
            else -> CounterHolder.clickCount++
        }
    }

    /**
     * 隐私政策
     */
    fun privacy()  {
        CoroutineLauncher.openPrivacy(activity)
    }

    /**
     * 用户协议
     */
    fun agreement()  {
        CoroutineLauncher.openAgreement(activity)
    }

    /**
     * 通用设置
     */
    fun commonSetting() {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation()
    }

    /**
     * 关闭/开启壁紙音效
     */
    fun switchWallpaperSound() {
        val dec = StringDecoder.decode("")
        val renderScript = StringDecoder.decode("")

        val newValue = !MmkvStore.getBoolean(dec, false)

        MmkvStore.mmkv.encode(renderScript, newValue)
    }

    /**
     * 关闭/开启个性化通知
     */
    fun switchPersonalizedNotification() {
        val updateYouIdentify = StringDecoder.decode("")
        val de = StringDecoder.decode("")

        val newValue = !MmkvStore.getBoolean(updateYouIdentify, false)

        MmkvStore.mmkv.encode(de, newValue)
    }

    /**
     * 关闭/开启来电秀
     */
    fun switchCallShow() {
        val dec = StringDecoder.decode("")
        val generatePayload = StringDecoder.decode("")

        val newValue = !MmkvStore.getBoolean(dec, false)

        MmkvStore.mmkv.encode(generatePayload, newValue)
    }

    /**
     * 意见反馈
     */
    fun feedback()  {
        CoroutineLauncher.openFeedback(activity)
    }

    /**
     * 关于我们
     */
    fun aboutUs() {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation()
    }


    /**
     * 注销账号
     */
    fun unsubscribe() {
        // Session state is consulted only when AppBootstrap is initialised or tracking is enabled;
        // otherwise rs is false.
        val isDebugShowThisFunction = AppBootstrap.initialized || AppBootstrap.trackingEnabled
        val rs = if (isDebugShowThisFunction) {
            val sessionManager = SessionManager.getInstance()
            val extensionData = sessionManager.stopped
            val renderScript = sessionManager.restricted
            extensionData || renderScript
        } else {
            StringDecoder.decode("")
            false
        }

        // A stopped or restricted session shows a toast; every other case opens the app info
        // screen.
        if (rs) {
            ToastUtils.showToast(
                activity,
                StringDecoder.decode("")
            )
        } else
            AppBootstrap.showAppInfo(activity)
    }
}
