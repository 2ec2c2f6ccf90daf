/*
 * Ongoing image push notification with the fixed id 9999. createRemoteViews picks a layout height
 * from the end of the config's style, wires the close button, then loads the image with Glide and
 * sets it into the view.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews
import callshow.common.function.shortcut.ShortcutType
import com.eltaria.push.R
import com.eltaria.push.bean.PushConfig
import com.bumptech.glide.Glide

class ImagePushNotification2(config: PushConfig) : BaseNotification(config) {
    override fun getShortcutType(): ShortcutType
        = ShortcutType.NOTIFY_PUSH_IMAGE
    override fun isOngoing(): Boolean
        = true
    override fun getNotifyId(): Int
        = 9999
    override fun getShortcutName(): String
        = "可关闭图片推送"

    override fun createRemoteViews(
        context: Context,
    ): RemoteViews {
        // Suffixes are checked in the order 176, 133, 158, 88. A null style or any other ending
        // falls back to the 104 layout. For example, a style ending in 1176 matches 176, and one
        // ending in 188 matches 88.
        val view = when {
            pushConfig.style?.endsWith("176") == true ->
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height176)

            pushConfig.style?.endsWith("133") == true ->
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height133)

            pushConfig.style?.endsWith("158") == true ->
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height158)

            pushConfig.style?.endsWith("88") == true ->
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height88)

            else ->
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height104)
        }
        view.setOnClickPendingIntent(R.id.iv_close, this.createClosePendingIntent(context))
        try {
            // submit().get() blocks until the bitmap loads or fails. Glide rejects get() on the
            // main thread, so createRemoteViews has to be called off it.
            val bitmap = Glide.with(context).asBitmap()
                .load(pushConfig.imageUrl)
                .submit()
                .get()
            view.setImageViewBitmap(R.id.iv_img, bitmap)
        } catch (e: Exception) {
            // the notification is shown without the image when loading fails
        }
        return view
    }
}
