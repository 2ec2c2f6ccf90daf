/*
 * Gathers static helpers that Java reaches through @JvmStatic. It covers launching coroutines on
 * whatever scope an object offers, scopes with their own SupervisorJob that cancelScope later
 * cancels, and cancelling jobs. It also handles main-thread timeouts, bounded system properties,
 * reflection, text and dp helpers, view cleanup, opening web and feedback pages, the process name,
 * and reports written to Logcat. The object keeps no state.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Launches the app's coroutines, and the small helpers that the decompiled code filed under the same name. */
object CoroutineLauncher {
    private const val TAG = "CoroutineLauncher"

    fun close(source: CloseableSource, cause: Throwable?): Boolean = source.close(cause)

    /** Launches the block in the scope of a CoroutineScope, a LifecycleOwner or a CoroutineScopeOwner. */
    @JvmStatic
    fun launch(
        scope: Any,
        dispatcher: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): CoroutineJob = LaunchedJob(scopeOf(scope).launch(dispatcher, block = block))

    /**
     * Checked in order: a CoroutineScope is used as is, and a LifecycleOwner gives its
     * lifecycleScope, cancelled when the owner is destroyed. A CoroutineScopeOwner is wrapped so
     * work joins its Job. Anything else gets a new main-thread scope.
     */
    private fun scopeOf(scope: Any): CoroutineScope = when (scope) {
        is CoroutineScope -> scope
        is LifecycleOwner -> scope.lifecycleScope
        is CoroutineScopeOwner -> CoroutineScope(scope.coroutineContext)
        else -> CoroutineScope(Dispatchers.Main)
    }

    /** Opens the feedback page. */
    @JvmStatic
    fun launch(context: Context) = openFeedback(context)

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    /** A scope of its own, cancelled with cancelScope. */
    @JvmStatic
    @JvmOverloads
    fun createScope(dispatcher: CoroutineContext = Dispatchers.Main): CoroutineScopeOwner {
        // With a SupervisorJob, a failing child does not cancel its siblings or the scope; this
        // Job is what cancelScope cancels.
        val context = SupervisorJob() + dispatcher
        return object : CoroutineScopeOwner {
            override fun getCoroutineContext() = context
        }
    }

    @JvmStatic
    fun cancelScope(owner: CoroutineScopeOwner, cause: Throwable?, flags: Int) {
        // Only a CancellationException cause is passed on, and any other cause becomes a plain
        // cancel. A context without a Job has nothing to cancel.
        owner.coroutineContext[Job]?.cancel(cause as? java.util.concurrent.CancellationException)
    }

    @JvmStatic
    fun cancelJob(job: Any?) {
        // Checked in order: a Job is cancelled directly and a CoroutineJob through its own cancel.
        // A CoroutineScope is cancelled through its Job and throws IllegalStateException if it has
        // none. Null is ignored.
        when (job) {
            is Job -> job.cancel()
            is CoroutineJob -> job.cancel(null)
            is CoroutineScope -> job.cancel()
        }
    }

    @JvmStatic
    fun releaseJob(job: Any?) = cancelJob(job)

    /** Runs the block after the time on the main thread unless disposed before. */
    @JvmStatic
    fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        // Bound to the main looper whatever context is passed, so the block runs on the main
        // thread.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(block, timeMillis)
        // Disposing removes the pending post; once the block has run, it does nothing.
        return DisposableHandle { handler.removeCallbacks(block) }
    }

    @JvmStatic
    fun invokeOnTimeoutForDispatcher(timeMillis: Long, block: Runnable, context: CoroutineContext) = invokeOnTimeout(timeMillis, block, context)

    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)

    @JvmStatic
    fun systemProp(name: String): String? = try {
        // A security manager may refuse the read, and that is treated as unset.
        System.getProperty(name)
    } catch (e: SecurityException) {
        null
    }

    @JvmStatic
    fun intSystemProperty(name: String, defaultValue: Int, minValue: Int, maxValue: Int): Int {
        // Unset or non-numeric values give the default, unchecked, while a parsed value outside
        // the range makes require throw. Example with default 64 and range 1..100: "abc" gives 64,
        // "50" gives 50, and "128" throws.
        val value = systemProp(name)?.toIntOrNull() ?: return defaultValue
        require(value in minValue..maxValue) { "System property '$name' should be in range $minValue..$maxValue, but is '$value'" }
        return value
    }

    // Reflection

    @JvmStatic
    fun readField(target: Any, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(target)

    /**
     * readField looks only at fields declared on the type itself, so an inherited field throws
     * NoSuchFieldException. setAccessible opens private ones.
     */
    @JvmStatic
    fun getFieldValue(target: Any, type: Class<*>, name: String): Any? = readField(target, type, name)

    @JvmStatic
    fun reflectGet(target: Any, type: Class<*>, name: String): Any? = readField(target, type, name)

    /**
     * Finds only a no-argument method declared on the type itself. Anything that method throws
     * arrives wrapped in InvocationTargetException.
     */
    @JvmStatic
    fun invokeMethod(target: Any, type: Class<*>, name: String): Any? =
        type.getDeclaredMethod(name).apply { isAccessible = true }.invoke(target)

    // Text

    @JvmStatic
    fun hexAddress(target: Any?): String = Integer.toHexString(System.identityHashCode(target))

    /**
     * Uses the identity hash rather than hashCode, in hex: 255 gives "ff", and null gives "0".
     */
    @JvmStatic
    fun toHexString(target: Any?): String = hexAddress(target)

    @JvmStatic
    fun classSimpleName(target: Any?): String = target?.javaClass?.simpleName ?: "null"

    /**
     * StringBuilder appends a null String as the text "null", here and in appendAndBuild.
     */
    @JvmStatic
    fun newBuilderWith(text: String?): StringBuilder = StringBuilder().append(text)

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()

    /** The package part of an ad platform's source class name: none of its own here. */
    @JvmStatic
    fun buildPrefix(platformName: String?): String = ""

    // Sizes

    @JvmStatic
    fun px2dp(px: Int): Int = Math.round(px / Resources.getSystem().displayMetrics.density)

    /**
     * px2dp divides by the system display density and rounds to the nearest int: 100 px at density
     * 3.0 is 33.33, so 33.
     */
    @JvmStatic
    fun pxToDp(px: Int): Int = px2dp(px)

    @JvmStatic
    fun convertHeight(px: Int): Int = px2dp(px)

    // Views

    @JvmStatic
    fun removeAdView(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    @JvmStatic
    fun releaseView(view: View?) = removeAdView(view)

    @JvmStatic
    fun setClickListener(root: View?, adView: View?, listener: View.OnClickListener?) {
        // Either view may be null, and a null listener clears both.
        root?.setOnClickListener(listener)
        adView?.setOnClickListener(listener)
    }

    /** Runs the action once the view leaves the window (its container is gone or it was removed). */
    @JvmStatic
    fun observeDetach(container: View?, view: View, onDetach: Runnable) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // The listener removes itself before running the action, so each call runs it at most
            // once.
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                onDetach.run()
            }
        })
    }

    // Pages

    private fun openWeb(context: Context, page: String) {
        // The page name goes after the network-mode prefix and is passed as the route's url extra.
        ARouter.getInstance().build("/common/CommonWebActivity")
            .withString("url", CommonUtils.prefixWithNetworkMode(page))
            .navigation(context)
    }

    @JvmStatic
    fun openPrivacy(context: Context) = openWeb(context, "privacy")

    @JvmStatic
    fun openPrivacyPolicy(context: Context) = openPrivacy(context)

    @JvmStatic
    fun openAgreement(context: Context) = openWeb(context, "agreement")

    @JvmStatic
    fun openUserAgreement(context: Context) = openAgreement(context)

    @JvmStatic
    fun openFeedback(context: Context) {
        val intent = Intent().setClassName(context, "com.eltaria.callmodule.ui.activity.FeedbackActivity")
        // Starting an activity from a non-Activity context needs NEW_TASK, or startActivity
        // throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    // Process and stores

    @JvmStatic
    fun getCurrentProcess(): String {
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName()
        return try {
            // cmdline ends with NUL bytes; trimming them and whitespace from both ends leaves the
            // name. A read error gives an empty string.
            File("/proc/self/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getCachedValue(application: Application?, key: String): String = MmkvStore2.getString(key, "") ?: ""

    // Reports: written to the log

    @JvmStatic
    fun trackAgreementClick(tag: String?, index: Int) = trackEventWithOptionals(tag ?: "", index.toString())

    @JvmStatic
    fun trackClick(source: String?, index: Int) = trackEventWithOptionals(source ?: "", index.toString())

    @JvmStatic
    fun logError(code: Any?, message: String?) {
        Log.e(TAG, "$code $message")
    }

    @JvmStatic
    fun reportResult(success: Boolean, code: Int, spentMillis: Long) = report(success, code, spentMillis)

    @JvmStatic
    fun report(success: Boolean, code: Int, spentMillis: Long) {
        // Only written to Logcat at debug level, for example "report success=true code=0
        // spent=120ms".
        Log.d(TAG, "report success=$success code=$code spent=${spentMillis}ms")
    }

    @JvmStatic
    fun reportLoadFail(positionId: Any?, sourceId: Any?, sourceType: Any?, code: Int, message: String?) {
        Log.d(TAG, "ad load failed: $positionId $sourceId $sourceType $code $message")
    }

    @JvmStatic
    fun reportOrder(orderId: String?) {
        Log.d(TAG, "order $orderId")
    }

    /**
     * Goes through logError, so it is logged at error level.
     */
    @JvmStatic
    fun reportError(code: Int, message: String?) = logError(code, message)
}
