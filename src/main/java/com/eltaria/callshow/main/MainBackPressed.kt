/*
 * Holds back-press and ad state for a main screen and, as a lifecycle observer, destroys its ad
 * handler (if one is set) when the owner is destroyed. The companion flag adShown is shared by all
 * instances.
 */
package com.eltaria.callshow.main

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.xiang.yun.major.adcore.core.XYAdHandler

import kotlin.LazyThreadSafetyMode

import unnamed.StringDecoder

class MainBackPressed : DefaultLifecycleObserver {
    companion object {
        val keyTag = StringDecoder.decode("")
        val keyName = StringDecoder.decode("")
        var adShown = false
    }
    /**
     * Created lazily without locking, so first access must come from a single thread; the Handler
     * posts to the main looper.
     */
    val handler: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
    var adHandler: XYAdHandler? = null
    var canShow: Boolean = true
    var adEnabled: Boolean = true
    var paused: Boolean = false
    // Set by a first back press: the next one exits (the name BackPressedResetTask reads).
    var isBackEnabled by ::paused
    var hasLoaded: Boolean = false

    override fun onDestroy(owner: LifecycleOwner) {
        adHandler?.destroy()
    }
}
