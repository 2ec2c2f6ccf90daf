/*
 * Queries a content provider at a decoded URI and passes one string, with a success flag, to a
 * callback. A null cursor or any exception gives (false, null); otherwise the callback gets true
 * and the value read from the rows.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlin.io.use

object ContentQueryHelper {
    init {
        // result is not used
        StringDecoder.decode("")
    }

    @JvmField
    val providerUri: String = StringDecoder.decode("")

    fun queryFirstString(context: Context, callback: (success: Boolean, value: String?) -> Unit) {
        try {
            val cursor = context.contentResolver.query(
                Uri.parse(providerUri),
                null,
                null,
                null,
                null
            ) ?: return callback(false, null)
            // use closes the cursor after the callback returns, even if it throws.
            cursor.use {
                var str = ""
                if (it.moveToFirst()) {
                    // Each row overwrites str, so only the last row's value is delivered; with no
                    // rows the callback gets an empty string.
                    do {
                        val index = it.getColumnIndex(StringDecoder.decode(""))
                        str = it.getString(index)
                    } while (it.moveToNext())
                }
                callback(true, str)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(false, null)
        }
    }
}
