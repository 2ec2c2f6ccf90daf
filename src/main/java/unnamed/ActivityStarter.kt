package unnamed

import android.app.Activity
import android.content.Context

/** The static form of [Context.startActivityWithExtras] that callers use. */
fun startActivityWithExtras(context: Context, target: Class<out Activity>, vararg extras: Pair<String, Any?>) =
    context.startActivityWithExtras(target, *extras)
