/*
 * Handles a click on the image push screen. It records a push event, then starts a HOME_PUSH
 * shortcut intent built from the activity's image URL, title and push type.
 */
package unnamed

import android.view.View
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.function.shortcut.ShortcutType
import com.eltaria.push.activity.ImagePushActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ImagePushClickListener(val activity: ImagePushActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.apply {
            CommonUtils.trackPushEvent("桌面点击", pushTime, getPushType().toString())
            val intent = ShortcutIntentHelper.createIntent(this, ShortcutParcel(ShortcutType.HOME_PUSH, "", imageUrl, titleText, getPushType()))
            // Carries the activity's pushTime into the launched screen under the key push_time.
            intent?.putExtra("push_time", pushTime)
            startActivity(intent)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
