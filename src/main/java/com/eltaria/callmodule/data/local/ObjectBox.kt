/*
 * Builds one process-wide BoxStore and, when the config's debug settings report debug mode, starts
 * the ObjectBox Android browser on it.
 */
package com.eltaria.callmodule.data.local

import android.content.Context

import com.eltaria.callmodule.data.model.MyObjectBox

import io.objectbox.BoxStore
import io.objectbox.android.AndroidObjectBrowser

import unnamed.ConfigStore
import unnamed.StringDecoder

object ObjectBox {
    @JvmStatic
    fun init(context: Context) {
        // Repeated calls return early, so the store is built only once. Both DAOs read store when
        // they first initialize, so init must run before either DAO is used.
        if (::store.isInitialized) return
        store = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .build()
        val settings = ConfigStore.getConfig().debugSettings
        if (settings != null && settings.isDebug()) {
            val started = AndroidObjectBrowser(store).start(context)
            val tag = StringDecoder.decode("")
            val message = StringDecoder.decode("") + started
        }
    }

    lateinit var store: BoxStore
}
