/*
 * Builds a GlideBuilder from the given settings and installs it as Glide's global instance through
 * Glide.init, so setup has to run once, before any image is loaded, for these options to take
 * effect.
 */
package com.telravik.tool.image

import android.app.Application
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/** Applies an [ImageConfig] to Glide: disk cache place and size, cross-fade, default error picture. */
class ConfigSetter {

    fun setup(context: Application, cacheDir: String?, cacheSize: Long, crossFadeDuration: Int?, defaultError: Int?) {
        val builder = GlideBuilder()
        // A null or empty cacheDir puts the disk cache in the app's internal cache directory,
        // otherwise at that path; either way the cache is capped at cacheSize bytes.
        builder.setDiskCache(
            if (cacheDir.isNullOrEmpty()) InternalCacheDiskCacheFactory(context, cacheSize)
            else DiskLruCacheFactory(cacheDir, cacheSize)
        )
        if (defaultError != null) {
            builder.setDefaultRequestOptions(RequestOptions().error(defaultError))
        }
        if (crossFadeDuration != null) {
            builder.setDefaultTransitionOptions(Drawable::class.java, DrawableTransitionOptions.withCrossFade(crossFadeDuration))
        }
        Glide.init(context, builder)
    }
}
