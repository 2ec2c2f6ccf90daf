/*
 * Starts the given Activity class from this Context with an explicit Intent, after copying each
 * key/value pair into it as an extra. Each value is checked against a chain of types, and the
 * first match picks the putExtra overload. A value that matches none of them throws before
 * anything is started.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * 带参数启动页面
 */
fun Context.startActivityWithExtras(
    target: Class<out Activity>,
    vararg extras: Pair<String, Any?>
) {
    val intent = Intent(this, target)
    // With no pairs the loop is skipped, and the activity starts with no extras.
    extras.takeIf { it.isNotEmpty() }?.let {
        extras.forEach { pair ->
            val key = pair.first
            // Branches are tried from top to bottom, so their order decides the overload. For
            // example, ("count", 3) matches Int and is stored with putExtra(String, Int).
            when (val value = pair.second) {
                // A bare null would match several putExtra overloads, so the cast to Serializable?
                // picks one. The key is then stored with a null value.
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> when {
                    // Object arrays are split by element type. An array whose element type matches
                    // none of these throws an exception naming the key and the value's class.
                    value.isArrayOf<CharSequence>() -> intent.putExtra(
                        key,
                        value as Serializable
                    )

                    value.isArrayOf<String>() -> intent.putExtra(key, value as Serializable)
                    value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Serializable)
                    else -> throw IllegalAccessException(
                        StringDecoder.decode("") + key + StringDecoder.decode("") + value.javaClass.name
                    )
                }

                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is BooleanArray -> intent.putExtra(key, value)
                else -> throw IllegalAccessException(
                    StringDecoder.decode("") + key + StringDecoder.decode("") + value.javaClass.name
                )
            }
        }
    }
    // This is reached only after every pair was stored, so a throw above means no activity is
    // started.
    startActivity(intent)
}
