/*
 * Handles an A/B test result for the new-user setting screen. The result sets showScaleAnimation,
 * and that flag together with isNewUser picks the countdown text and when confirmSetting runs.
 */
package unnamed

import callshow.common.function.ab.CommonABTestManager
import com.eltaria.callmodule.guide.setting.NewUserSettingActivity

class NewUserSettingAbCallback(val activity: NewUserSettingActivity) : CommonABTestManager.AbTestCallback {
    override fun onAbTestResult(code: Int, result: String?) {
        activity.apply {
            showScaleAnimation = result != StringDecoder.decode("")
            if (isNewUser && showScaleAnimation) {
                // In this branch, confirmSetting waits for the countdown's second callback. New
                // users without the animation confirm at once in the check below.
                getViewModel().startCountDown(this, getCallShowType(), { minute: Int, sec: Int ->
                    binding.tvCountDown.text = StringDecoder.decode("")
                }, {
                    confirmSetting()
                })
            } else if (isNewUser) {
                binding.tvCountDown.text = StringDecoder.decode("")
            } else {
                binding.tvCountDown.text = StringDecoder.decode("")
            }

            if (isNewUser && !showScaleAnimation) {
                confirmSetting()
            }
        }
    }
}
