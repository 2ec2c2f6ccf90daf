/*
 * Reacts to the Boolean result of the new-user call show setting flow. Every result enables the
 * app config, stops the guide animation if it is showing, and shows a tip. On success it logs an
 * event, may set the theme's ringtone, and launches the success preview screen. On failure it logs
 * a different event, loads a banner ad into the view model, and shows a long toast. In both cases
 * the shared manager's ringtone flag is set back to true at the end.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.guide.SettingCallShowManager
import com.eltaria.callmodule.guide.setting.NewUserSettingActivity
import com.eltaria.callmodule.guide.setting.NewUserSettingViewModel
import com.eltaria.callmodule.ui.activity.SettingSuccessPreviewActivity
import com.eltaria.callmodule.util.SystemUtil

class NewUserSettingObserver(private val activity: NewUserSettingActivity) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        val config: AppConfig? = CommonUtils.appInfo
        if (config != null) {
            config.enabled = true
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the mask and the animation are hidden only
        // while the animation is visible.
        if (activity.binding.guideAnimView.getVisibility() == 0) {
            activity.binding.guideAnimView.cancelAnimation()
            activity.binding.guideMaskView.setVisibility(8)
            activity.binding.guideAnimView.setVisibility(8)
        }
        activity.binding.tipView.showTip(
            StringDecoder.decode(
                ""
            )
        )
        if (success) {
            EventTracker.trackEventWithOptionals(
                StringDecoder.decode(""),
                SettingCallShowManager.theme.title,
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // The ringtone step runs only when the manager's flag allows it. The video URL is
            // stored only if setting the ringtone from the file succeeds.
            if (SettingCallShowManager.ringtoneEnabled) {
                SettingsStore.putString(StringDecoder.decode(""), SettingCallShowManager.theme.title)
                if (SystemUtil.setRingtoneFromFile(activity, SettingCallShowManager.theme.ringtone)) {
                    EncodedPrefs.storeValue(SettingCallShowManager.theme.videoUrl)
                }
            }
            EventTracker.trackEventDefaults(StringDecoder.decode(""), index = 10739)
            val intent: Intent = Intent(activity, SettingSuccessPreviewActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), activity.themeData)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            // If the launcher is null, the preview screen is not opened, though the event has
            // already been logged.
            activity.settingLauncher?.launch(intent)
        } else {
            // Without a theme, the event is logged with an empty title instead of reading the
            // theme's title.
            if (SettingCallShowManager.hasTheme()) {
                EventTracker.trackEventWithOptionals(
                    StringDecoder.decode(""),
                    SettingCallShowManager.theme.title,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            } else {
                EventTracker.trackEventWithOptionals(
                    StringDecoder.decode(""),
                    "",
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
            val viewModel: NewUserSettingViewModel = activity.getViewModel()
            // The returned ad handler is kept on the view model, and the ad listener receives both
            // the view model and the activity.
            viewModel.bannerAdHandler =
                AdHelper.loadAdWithoutContainer(
                    activity,
                    StringDecoder.decode(""),
                    NewUserSettingAdListener(viewModel, activity)
                )
            ToastUtils.showLong(StringDecoder.decode(""), *arrayOf<Any>())
        }
        // This runs after either branch, so the next result starts with the ringtone step allowed.
        SettingCallShowManager.ringtoneEnabled = true
    }
}
