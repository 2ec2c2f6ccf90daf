/*
 * Builds and posts a push notification whose visible content comes from a custom RemoteViews
 * layout, using the given push config. Subclasses supply the notification id, the ongoing flag,
 * the shortcut name and type, and the layout. showNotification stores the group, builds the
 * notification on channel "8888", attaches a tap intent built from a ShortcutParcel, and posts it
 * under getNotifyId(). createClosePendingIntent makes a broadcast PendingIntent for
 * NotificationCloseReceiver that carries the same id, so the receiver can tell which notification
 * is being closed.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.function.shortcut.ShortcutType
import com.blankj.utilcode.util.RomUtils
import com.eltaria.push.bean.PushConfig
import com.eltaria.push.notify.NotificationCloseReceiver
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

abstract class BaseNotification(val pushConfig: PushConfig) {

    /**
     * Overwritten by every showNotification call, so it always holds the last group passed in.
     */
    var group = "静默通知"

    fun createClosePendingIntent(context: Context): PendingIntent? {
        val intent = Intent(context, NotificationCloseReceiver::class.java).apply {
            action = "com.xm.notify.CLOSE_NOTIFY"
            CommonUtils.putPairsIntoIntent(
                this, Pair("notify_id", getNotifyId()),
                Pair("from", pushConfig.id.toString())
            )//携带通知id
        }
        // The offset gives each notification id its own request code: id 5 gives 1239. Int
        // addition wraps for ids near Int.MAX_VALUE. FLAG_CANCEL_CURRENT replaces a matching
        // earlier PendingIntent, so the current extras are used.
        val requestCode = getNotifyId() + 1234
        // The analytics push helper is called both before and after the real getBroadcast call,
        // with the same arguments.
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        val pendingIntent = PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            pendingIntent, context, requestCode, intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        return pendingIntent
    }

    fun showNotification(context: Context, notifyGroup: String) {
        group = notifyGroup

        // On API 26 and later, a notification is shown only if a channel with this id exists.
        val channelId = "8888"

        // Title, text and ticker stay empty because the RemoteViews supply the content.
        // Auto-cancel is the opposite of ongoing. The later empty vibrate pattern replaces the
        // earlier null.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(com.eltaria.push.R.mipmap.app_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setTicker("")
            .setContentTitle("")
            .setContentText("")
            .setOngoing(isOngoing())
            .setVibrate(null)
            .setGroup(group)
            .setAutoCancel(!isOngoing())
            .setShowWhen(false)
            .setSound(null)
            .setVibrate(LongArray(0))

        //在 NotificationCompat.Builder 中设置跳转参数
        val shortcutParcel = ShortcutParcel(
            getShortcutType(),
            getShortcutName(),
            pushConfig.jumpConfig ?: "",
            pushConfig.tab ?: "",
            pushConfig.id
        )

        // Tapping the notification opens the shortcut target. A null jumpConfig or tab has already
        // been turned into "" above.
        val pendingIntent = ShortcutIntentHelper.createPendingIntent(context, shortcutParcel)
        builder.setContentIntent(pendingIntent)

        val remoteView = createRemoteViews(context)
        // API 26 and later use setCustomContentView. Older versions use the legacy setContent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setCustomContentView(remoteView)
        } else {
            builder.setContent(remoteView)
        }

        // The notification is marked as its group's summary on every ROM except Xiaomi.
        if (!RomUtils.isXiaomi()) {
            builder.setGroupSummary(true)
        }

        val notify = NotificationManagerCompat.from(context)
        // Posting again with the same id replaces the notification already shown.
        notify.notify(getNotifyId(), builder.build())
    }

    /**
     * 是否通知常驻
     */
    abstract fun isOngoing(): Boolean

    /**
     * 获取通知id
     */
    abstract fun getNotifyId(): Int

    /**
     * 获取快捷方式名称
     */
    abstract fun getShortcutName(): String

    abstract fun createRemoteViews(context: Context): RemoteViews

    /**
     * 快捷方式类型
     */
    abstract fun getShortcutType(): ShortcutType
}
