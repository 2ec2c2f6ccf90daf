/*
 * Ad listener for the new-user setting guide. Both show-failure callbacks, ad close and load
 * failure each close the guide for the activity, so the guide closes on all four outcomes.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.guide.setting.NewUserSettingViewModel

class NewUserSettingAdListener(val viewModel: NewUserSettingViewModel,
    val activity: FragmentActivity) :
    AdHelper.AdLoadListener() {
    override fun onAdShowFailed() {
        this.viewModel.closeGuide(activity)
    }

    override fun onAdShowFailed(error: ErrorInfo2?) {
        this.viewModel.closeGuide(activity)
    }

    override fun onAdClosed() {
        this.viewModel.closeGuide(activity)
    }

    override fun onAdFailed(error: String?) {
        this.viewModel.closeGuide(activity)
    }
}
