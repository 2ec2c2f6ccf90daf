package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationPermissionChecker {

    init {
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    /**
     * 检查应用是否开启了通知
     * @param context 上下文对象
     * @return true 表示已开启通知，false 表示未开启
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // 使用 NotificationManagerCompat 检查通知是否开启
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        return notificationManagerCompat.areNotificationsEnabled()
    }
}
