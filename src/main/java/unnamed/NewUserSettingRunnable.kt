/*
 * Resumes the activity's video player each time this runnable is executed.
 */
package unnamed

import com.eltaria.callmodule.guide.setting.NewUserSettingActivity

class NewUserSettingRunnable(
    private val activity: NewUserSettingActivity,
) : Runnable {
    override fun run() {
        activity.binding.videoPlayer.onResume()
    }
}
