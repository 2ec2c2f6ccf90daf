/*
 * Handles the open or decline choice for incoming-call flash. A tracking event is always sent
 * first. Checking rb_open tracks again with the fragment's title and starts the fragment's
 * permission request. Any other checked id tracks with the title and stores false through
 * PhotoPicker. The change is finally reported to Sensors auto tracking.
 */
package unnamed

import android.widget.RadioGroup
import com.eltaria.callmodule.R
import com.eltaria.callmodule.flash.CallFlashSettingFragment
import com.eltaria.callmodule.flash.CallFlashSettingFragmentInitViewCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 呼叫秀设置-来电闪光-同意开启/不同意开启的需要切换事件
 */
class CallFlashRadioListener(private val fragment: CallFlashSettingFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        Tracker.trackEventDefaults(StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),)


        if (checkedId == R.id.rb_open) {
            Tracker.trackEventDefaults(
                StringDecoder.decode(""),
                fragment.title,
                StringDecoder.decode(""),)
            fragment.requestPermissions(CallFlashSettingFragmentInitViewCallback(fragment))

        } else { //不同意开启
            Tracker.trackEventDefaults(
                StringDecoder.decode(""),
                fragment.title,
                StringDecoder.decode(""),)
            // Every id other than rb_open counts as declining, so the flag is written as false.
            PhotoPicker.putBoolean(StringDecoder.decode(""), false)
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }
}
