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
    private val handler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
    private var adHandler: XYAdHandler? = null
    private var canShow: Boolean = true
    private var backEnabled: Boolean = true
    private var paused: Boolean = false
    private var adLoaded: Boolean = false

    override fun onDestroy(owner: LifecycleOwner) {
        adHandler?.destroy()
    }
}
