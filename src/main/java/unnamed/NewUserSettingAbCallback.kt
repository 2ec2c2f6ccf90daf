package unnamed

import callshow.common.function.ab.CommonABTestManager
import com.eltaria.callmodule.databinding.ActivityNewUserSettingBinding
import com.eltaria.callmodule.guide.setting.NewUserSettingActivity

class NewUserSettingAbCallback(val activity: NewUserSettingActivity) : CommonABTestManager.AbTestCallback {
    override fun onAbTestResult(code: Int, result: String?) {
        activity.apply {
            showScaleAnimation = result != StringDecoder.decode("")
            if (isNewUser && showScaleAnimation) {
                getViewModel().startCountDown(this, getCallShowType(), { minute: Int, sec: Int ->
                    (binding as ActivityNewUserSettingBinding).tvCountDown.text = StringDecoder.decode("")
                }, {
                    confirmSetting()
                })
            } else if (isNewUser) {
                (binding as ActivityNewUserSettingBinding).tvCountDown.text = StringDecoder.decode("")
            } else {
                (binding as ActivityNewUserSettingBinding).tvCountDown.text = StringDecoder.decode("")
            }

            if (isNewUser && !showScaleAnimation) {
                confirmSetting()
            }
        }
    }
}
