/*
 * Handles the result of an activity started from the new-user setting screen. Only on RESULT_OK
 * does it load a feed ad without a container and store the ad's handler on the view model.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.eltaria.callmodule.guide.setting.NewUserSettingActivity

class NewUserSettingResultCallback(
    val activity: NewUserSettingActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val viewModel = activity.getViewModel()
            // Assigning the handler replaces whatever handler the view model held before.
            viewModel.feedAdHandler = AdHelper.loadAdWithoutContainer(
                activity,
                StringObfuscation.deobfuscate(""),
                SettingAdCallback(
                    viewModel,
                    activity
                )
            )
        }
    }
}
