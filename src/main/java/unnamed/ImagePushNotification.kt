/*
 * Builds an ongoing image notification from a push config, shown under notify id 6666 with the
 * image shortcut type. The config's style suffix picks one of several fixed-height layouts. The
 * close button gets the close intent, and the image at the config's URL is loaded into the view.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews
import callshow.common.function.shortcut.ShortcutType
import com.eltaria.push.R
import com.eltaria.push.bean.PushConfig
import com.bumptech.glide.Glide

class ImagePushNotification(pushConfig: PushConfig) : BaseNotification(pushConfig) {

    override fun getShortcutType(): ShortcutType = ShortcutType.NOTIFY_IMAGE

    override fun getShortcutName(): String = "图片"

    override fun isOngoing(): Boolean = true

    override fun getNotifyId(): Int = 6666

    override fun createRemoteViews(context: Context): RemoteViews {
        // Suffixes are checked in the order 176, 133, 158, 88. For example, a style ending in
        // "158" gets the 158 layout, while a null style or any other suffix falls back to the 104
        // layout.
        val remoteViews = when {
            pushConfig.style?.endsWith("176") == true -> RemoteViews(
                context.packageName,
                R.layout.layout_notify_image_push_height176
            )
            pushConfig.style?.endsWith("133") == true -> RemoteViews(
                context.packageName,
                R.layout.layout_notify_image_push_height133
            )
            pushConfig.style?.endsWith("158") == true -> RemoteViews(
                context.packageName,
                R.layout.layout_notify_image_push_height158
            )
            pushConfig.style?.endsWith("88") == true -> RemoteViews(
                context.packageName,
                R.layout.layout_notify_image_push_height88
            )
            else -> RemoteViews(
                context.packageName,
                R.layout.layout_notify_image_push_height104
            )
        }

        remoteViews.setOnClickPendingIntent(R.id.iv_close, createClosePendingIntent(context))

        try {
            // Glide's submit().get() blocks until loading ends and is not allowed on the main
            // thread, so createRemoteViews must be called from a background thread.
            val bitmap = Glide
                .with(context)
                .asBitmap()
                .load(pushConfig.imageUrl)
                .submit()
                .get()
            remoteViews.setImageViewBitmap(R.id.iv_img, bitmap)
        } catch (e: Exception) {
            // The image is optional; the notification is shown without it.
        }

        return remoteViews
    }
}
