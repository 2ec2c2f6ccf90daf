/*
 * Shows push notifications in one of two styles, chosen by the prefix of the config's style, after
 * first making sure the silent high-importance channel exists. The image style is rate-limited: it
 * shows only when more time has passed since the stored last-show timestamp than the stored push
 * interval, and it writes the new timestamp before showing. The notify_image style shows every
 * time. It can also bump a per-id show counter, and it reports a trigger event before showing. A
 * null or unmatched style shows nothing.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.eltaria.push.bean.PushBehaviorCache
import com.eltaria.push.bean.PushConfig
import java.util.Calendar

object NotificationHelper {
    /**
     * The config of the last image-style notification that passed the interval check; nothing here
     * clears it.
     */
    @JvmField
    var lastConfig: PushConfig? = null

    fun showNotification(
        context: Context,
        config: PushConfig,
        pushBehaviorCache: PushBehaviorCache? = null,
        isCall: Boolean = false
    ) {
        createNotificationChannel(context)
        // "notify_image" does not start with "image", so the two prefixes cannot both match and
        // the order of the checks does not change which branch runs.
        if (config.style?.startsWith("image") == true) {
            // Example with the default interval of 900000 ms (15 minutes): a timestamp stored 10
            // minutes ago blocks the show, and one stored 16 minutes ago lets it through; a
            // timestamp never written reads as 0, which passes.
            if (System.currentTimeMillis() - MmkvStore2.getLong(
                    "KEY_LAST_CLOSE_NOTIFY_TIMESTAMP_" + "6666", 0L
                ) > MmkvStore2.getLong("key_push_interval", 900000L)
            ) {
                lastConfig = config
                // isCall suppresses only the display analytics event; the notification itself is
                // still shown.
                if (!isCall) {
                    AnalyticsTrackerKt.trackEventDefaults(
                        "常驻通知栏",
                        config.id.toString(),
                        "展示"
                    )
                }
                val notification = ImagePushNotification(config)
                // The timestamp is written before showing, so the next call within the interval is
                // skipped even if showing this one throws.
                MmkvStore2.mmkv.encode(
                    "KEY_LAST_CLOSE_NOTIFY_TIMESTAMP_" + "6666",
                    System.currentTimeMillis()
                )
                notification.showNotification(context, "静默通知")
            }
        } else if (config.style?.startsWith("notify_image") == true) {
            // Stores a fresh cache entry for this id: the show count is one higher than in the
            // passed cache, with the current time truncated to the minute. With no cache passed,
            // nothing is stored and the notification is still shown.
            if (pushBehaviorCache != null) {
                MmkvStore2.mmkv.encode(
                    "key_notify_push_behavior_cache" + config.id,
                    PushBehaviorCache(
                        config.id,
                        pushBehaviorCache.showTimes + 1,
                        CommonUtils.truncateToMinuteMillis(Calendar.getInstance())
                    )
                )
            }
            CommonUtils.trackSensorsEvent(
                "触发推送",
                CommonUtils.getHourOfDay(Calendar.getInstance()),
                "${config.id}"
            )
            val notification = ImagePushNotification2(config)
            notification.showNotification(context, "demodemo")
        }
    }

    /**
     * On API 26 and above this registers a channel group and a high-importance channel with
     * lights, vibration and sound turned off; below 26 it does nothing. Android treats re-creating
     * an existing channel id as an update, so running this before every show is allowed.
     */
    fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(context)

            val channelGroup = NotificationChannelGroup("静默通知", "静默通知")
            notificationManager.createNotificationChannelGroup(channelGroup)

            val channel = NotificationChannel(
                "8888",
                "静默通知",
                NotificationManager.IMPORTANCE_HIGH
            )
            // The group id must match the group registered above, or the channel would be bound to
            // a group that does not exist.
            channel.group = "静默通知"
            channel.enableLights(false)
            channel.enableVibration(false)
            // The empty pattern, together with enableVibration(false) and the null sound, keeps
            // the high-importance channel from buzzing or ringing.
            channel.vibrationPattern = longArrayOf()
            channel.setSound(null, null)

            notificationManager.createNotificationChannel(channel)
        }
    }
}
