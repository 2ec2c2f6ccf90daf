package com.eltaria.push.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

/** Closes a local push notification when its close button is tapped (action com.xm.notify.CLOSE_NOTIFY). */
class NotificationCloseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notifyId = intent.getIntExtra("notify_id", -1)
        if (notifyId != -1) NotificationManagerCompat.from(context).cancel(notifyId)
    }

    companion object {
        /** The receiver registered by the main process, so that it can be unregistered again. */
        @JvmStatic
        var instance: NotificationCloseReceiver? = null
    }
}
