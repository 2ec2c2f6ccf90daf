package unnamed;

import android.app.PendingIntent;

/** The foreground notification of the download service: its channel, icon and tap intent. */
public class NotificationConfig {
    public String channelId;
    public String channelName;
    public int iconResId;
    public boolean persistent;
    public PendingIntent intent;

    public NotificationConfig(NotificationConfig base) {
        if (base != null) {
            channelId = base.channelId;
            channelName = base.channelName;
            iconResId = base.iconResId;
            persistent = base.persistent;
            intent = base.intent;
        }
    }
}
