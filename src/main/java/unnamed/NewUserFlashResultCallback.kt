/*
 * When the launched activity returns RESULT_OK, loads an ad without a container for
 * NewUserFlashActivity. The returned handle is kept in its ViewModel as bannerAdHandler.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.eltaria.callmodule.guide.flash.NewUserFlashActivity

/**
 * 返回结果成功时重新加载，并保存到 ViewModel
 */
class NewUserFlashResultCallback(private val activity: NewUserFlashActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(value: ActivityResult) {
        // Any other result code, including a cancel, leaves the ViewModel untouched.
        if (value.resultCode == Activity.RESULT_OK) {
            val viewModel = activity.viewModel
            // This assignment replaces any handle stored by an earlier result.
            viewModel.bannerAdHandler =
                AdHelper.loadAdWithoutContainer(
                    activity,
                    StringDecoder.decode(""),
                    NewUserFlashAdCallback(viewModel, activity)
                )
        }
    }
}
