package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerContext

object MainHandlerFactory {
    init {
        // Builds the main-thread dispatcher once; a failure is ignored.
        val main: zc2? = try {
            HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
        } catch (e: Throwable) {
            null
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)

        // Use [Handler.createAsync] on API 28 and above,
        // otherwise the hidden async constructor via reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null /* static method */, looper) as Handler
        } else {
            return try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                ).newInstance(looper, null /* callback */, true)
            } catch (e: NoSuchMethodException) {
                // Fallback to the ordinary constructor.
                Handler(looper)
            }
        }
    }
}
