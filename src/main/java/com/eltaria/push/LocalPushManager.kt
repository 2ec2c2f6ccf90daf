package com.eltaria.push

import android.app.Application
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import unnamed.MmkvStore2
import unnamed.PushTask

/** Local push: checks the push list now and then (PushTask) and shows what is due. */
object LocalPushManager {
    private const val KEY_ENABLED = "key_local_push_enabled"
    private const val DEFAULT_INTERVAL_MS = 30 * 60 * 1000L
    private var executor: ScheduledExecutorService? = null

    /** Starts the checks if local push is on; [runNow] runs the first check at once. */
    @JvmStatic
    fun init(application: Application, runNow: Boolean) {
        if (MmkvStore2.getBoolean(KEY_ENABLED, true)) start(application, runNow)
    }

    @JvmStatic
    fun setEnabled(application: Application, enabled: Boolean) {
        MmkvStore2.mmkv.encode(KEY_ENABLED, enabled)
        if (enabled) start(application, false) else stop()
    }

    @Synchronized
    private fun start(application: Application, runNow: Boolean) {
        if (executor != null) return
        val stored = MmkvStore2.getLong("key_push_interval", 0L)
        val interval = if (stored > 0) stored else DEFAULT_INTERVAL_MS
        executor = Executors.newSingleThreadScheduledExecutor().also {
            it.scheduleWithFixedDelay(PushTask(application), if (runNow) 0L else interval, interval, TimeUnit.MILLISECONDS)
        }
    }

    @Synchronized
    private fun stop() {
        executor?.shutdownNow()
        executor = null
    }
}
