/*
 * Closes the new user setting guide once the ad is over. The guide closes the same way whether the
 * ad was closed, failed to load, or failed to show through either overload.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.guide.setting.NewUserSettingViewModel

class SettingAdCallback(
    private val model: NewUserSettingViewModel,
    private val activity: FragmentActivity
) : AdHelper.AdCallbackAdapter() {
    override fun onAdClosed() {
        model.closeGuide(activity)
    }

    override fun onAdFailed(errMsg: String?) {
        model.closeGuide(activity)
    }

    override fun onAdShowFailed() {
        model.closeGuide(activity)
    }

    override fun onAdShowFailed(error: AdErrorInfo?) {
        model.closeGuide(activity)
    }
}
