/*
 * Builds a new NotificationConfig for the file downloader on each call, with a fixed channel id
 * and name, the platform down-arrow icon, persistent set and no intent.
 */
package unnamed;

public class NotificationConfigFactory {
    public final NotificationConfig buildNotificationConfig() {
        NotificationConfig notificationConfig = new NotificationConfig(null);
        notificationConfig.channelId = "filedownloader_channel";
        notificationConfig.channelName = "Filedownloader";
        notificationConfig.iconResId = android.R.drawable.arrow_down_float;
        notificationConfig.persistent = true;
        notificationConfig.intent = null;

        return notificationConfig;
    }
}
