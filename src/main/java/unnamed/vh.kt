package unnamed

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerRetriever

/** Glide's entry points under the short names some callers use. */
object vh {
    @JvmStatic
    fun oo0oO0(activity: Activity): RequestManager = Glide.with(activity)

    @JvmStatic
    fun o000ooo0(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun oooO0Oo0(context: Context?): RequestManagerRetriever = Glide.get(context!!).requestManagerRetriever
}
