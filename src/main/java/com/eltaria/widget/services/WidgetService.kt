/*
 * Holds the refresh step for the app's home-screen widgets. When run, RefreshTask sends each of
 * five widget providers an update broadcast carrying only the widget ids placed from that
 * provider.
 */
package com.eltaria.widget.services

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import com.blankj.utilcode.util.Utils
import com.eltaria.widget.Widget1x1
import com.eltaria.widget.Widget4x1CallTip
import com.eltaria.widget.Widget4x1Face
import com.eltaria.widget.WidgetCall
import com.eltaria.widget.WidgetFunction
import java.util.concurrent.ScheduledExecutorService

/** Keeps the home-screen widgets fresh. */
class WidgetService : Service() {
    /**
     * Returning null refuses binding, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        var scheduledExecutor: ScheduledExecutorService? = null

        /** Asks each widget provider with widgets on the home screen to update them. */
        class RefreshTask : Runnable {
            override fun run() {
                val context = Utils.getApp()
                val manager = AppWidgetManager.getInstance(context)
                for (provider in listOf(Widget1x1::class.java, Widget4x1CallTip::class.java, Widget4x1Face::class.java,
                    WidgetCall::class.java, WidgetFunction::class.java)) {
                    val ids = manager.getAppWidgetIds(ComponentName(context, provider))
                    // A provider with no placed widgets gets no broadcast.
                    if (ids.isEmpty()) continue
                    // The explicit class sends the broadcast only to this provider, whose
                    // AppWidgetProvider.onReceive passes the ids on to onUpdate.
                    context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
                }
            }
        }
    }
}
