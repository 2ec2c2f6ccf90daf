package unnamed

import com.eltaria.callmodule.guide.setting.NewUserSettingActivity

class NewUserSettingRunnable(
    private val activity: NewUserSettingActivity,
) : Runnable {
    override fun run() {
        val binding = activity.binding
        binding.videoPlayer.onResume()
    }
}
