/*
 * Holds one lazily created CommonApp per process; application is lateinit, so reading it before
 * assignment throws.
 */
package com.eltaria.base.util

import android.app.Application

class CommonApp {
    lateinit var application: Application

    companion object {
        @get:JvmName("lazyInstance") private val instance: CommonApp by lazy { CommonApp() }

        @JvmStatic
        fun getInstance(): CommonApp {
            return instance
        }
    }
}
