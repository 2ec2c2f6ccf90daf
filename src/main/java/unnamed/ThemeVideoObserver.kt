/*
 * Observer that, for each ThemeData emission, stores the theme on NewUserSettingActivity, then
 * creates a VideoPlayerView and adds it to the activity's container. It registers a load-complete
 * listener and starts playback of that theme.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.guide.setting.NewUserSettingActivity
import com.eltaria.callmodule.ui.media.VideoPlayerView

class ThemeVideoObserver (private val activity: NewUserSettingActivity) : Observer<ThemeData>{

    override fun onChanged(themeData: ThemeData) {
        activity.themeData = themeData
        // A fresh player view is created and added on every emission, and the activity's
        // videoPlayer field points to the latest one.
        val view = VideoPlayerView(activity)
        activity.videoPlayer = view
        activity.binding.container.addView(view)
        // The listener is registered before start, so the load that start begins reports to it.
        activity.videoPlayer?.setLoadCompleteListener(NewUserSettingRunnable(activity))
        activity.videoPlayer?.start(themeData)
    }

}
