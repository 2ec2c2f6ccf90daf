/*
 * A tab icon that can show either a drawable resource or an image URL loaded through Glide. It
 * keeps one resource and one URL for the unselected state, and one of each for the focused state.
 * Setting either URL loads it at once, and BottomTabView later reads these fields to choose which
 * source to show.
 */
package com.eltaria.callmodule.simple.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView

import com.telravik.tool.image.glide.GlideApp

import unnamed.DiskCacheStrategies
import unnamed.TransitionFactory

class ImageBottomView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var normalRes = 0
        set(startRes) {
            field = startRes
            this.setImageResource(startRes)
        }

    var focusRes = 0

    private var endUrl = ""

    private var startUrl = ""

    fun loadImage(v: String) {
        GlideApp.with(context).asBitmap().load(v).fitCenter()
                .diskCacheStrategy(DiskCacheStrategies.CACHE_STRATEGY)
                .transition(TransitionFactory.create())
                .into(this)
    }

    fun getEndUrl(): String {
        return endUrl
    }

    @SuppressLint("CheckResult")
    fun setFocusRes(endRes: String) {
        endUrl = endRes
        loadImage(endUrl)
    }

    fun getStartUrl(): String {
        return startUrl
    }

    @SuppressLint("CheckResult")
    fun setNormalRes(startRes: String) {
        startUrl = startRes
        loadImage(startUrl)
    }
}
