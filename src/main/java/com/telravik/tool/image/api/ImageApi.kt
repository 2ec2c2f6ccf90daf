@file:JvmName("ImageApi")

package com.telravik.tool.image.api

import android.widget.ImageView
import com.bumptech.glide.Glide

/** What an image view loads: a url, file, uri or drawable resource id. */
class ImageRequest internal constructor() {
    internal var source: Any? = null

    fun source(source: Any?) {
        this.source = source
    }
}

/** Loads the image that [block] names into this view. */
fun ImageView.load(block: ImageRequest.() -> Unit) {
    val request = ImageRequest().apply(block)
    Glide.with(this).load(request.source).into(this)
}
