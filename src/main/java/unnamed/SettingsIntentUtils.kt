/*
 * Helpers that launch a page with this app's package name as an intent extra. On Huawei ROMs whose
 * version string contains a marker, an explicit component is tried first. If that branch is
 * skipped or throws, the same intent is reused for an action-based launch. One variant starts from
 * a Context; the other starts from a Fragment with a request code, so the result comes back
 * through onActivityResult. startActivitySafely turns any launch exception into false.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.RomUtils

/**
 * 启动携带本应用包名的页面
 * @param context 上下文对象
 * @return 是否成功跳转
 */
fun startPackageIntent(context: Context): Boolean {
    // One Intent serves both attempts, so the NEW_TASK flag added in the Huawei branch is still
    // set during the fallback launch.
    val intent = Intent()

    val romInfo = RomUtils.getRomInfo()
    // The version string gates the Huawei branch; an empty version goes straight to the standard
    // launch.
    val version = romInfo.version

    // 华为设备特殊处理
    if (RomUtils.isHuawei() && version.isNotEmpty() && version.contains(StringDecoder.decode(""))) {
        // The explicit component names one exact activity; if none matches, startActivity throws
        // and the catch below takes over.
        intent.component = ComponentName(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // NEW_TASK lets the launch succeed from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            // This failure is only logged; control falls through to the action-based attempt
            // instead of returning false.
            e.printStackTrace()
        }
    }

    // 标准方式跳转
    intent.component = null
    // The component was cleared just above, so Android resolves this action implicitly instead of
    // reusing the Huawei target.
    intent.action = StringDecoder.decode("")
    intent.putExtra(StringDecoder.decode(""), context.packageName)

    // The outcome of this second attempt becomes the function's result.
    return startActivitySafely(context, intent)
}

/**
 * 从Fragment启动携带本应用包名的页面并等待结果
 * @param fragment 目标Fragment
 * @param requestCode 请求码（用于onActivityResult回调）
 * @return 是否成功跳转
 */
fun startPackageIntentForResult(fragment: Fragment, requestCode: Int): Boolean {
    // Follows the same two-step flow as startPackageIntent, but launches through the fragment so
    // the result reaches its onActivityResult with requestCode.
    val intent = Intent()

    val romInfo = RomUtils.getRomInfo()
    val version = romInfo.version

    // 华为设备特殊处理
    if (RomUtils.isHuawei() && version.isNotEmpty() && version.contains(StringDecoder.decode(""))) {
        intent.component = ComponentName(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            fragment.startActivityForResult(intent, requestCode)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 标准方式跳转
    intent.component = null
    intent.action = StringDecoder.decode("")
    intent.putExtra(
        StringDecoder.decode(""),
        fragment.requireContext().packageName
    )

    // The catch is written inline because startActivitySafely launches through a Context and would
    // not return a result to this fragment.
    return try {
        fragment.startActivityForResult(intent, requestCode)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 处理意图启动异常的通用方法
 * @param context 上下文对象
 * @param intent 要启动的意图
 * @return 是否成功启动
 */
fun startActivitySafely(context: Context, intent: Intent): Boolean {
    // Any Exception, including ActivityNotFoundException and SecurityException, is printed and
    // reported as false instead of propagating.
    return try {
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
