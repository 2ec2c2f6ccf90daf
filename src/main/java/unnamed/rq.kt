package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget

/** Glide's custom target under the short name some callers use; a cleared load needs nothing released. */
abstract class rq<T : Any> : CustomTarget<T>() {
    override fun onLoadCleared(placeholder: Drawable?) {}
}
