/*
 * Applies a ringtone-setting result to the daily special song screen. The lottie animation is
 * hidden either way. On success the ringtone list is refreshed and a success dialog is shown. On
 * failure the state's message appears as a long toast.
 */
package unnamed

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity.ShowSettingSuccessDialogListener as DailySpecialSongSettingSuccessCallback
import com.eltaria.callmodule.ringtone.bean.RingtoneSettingState
import com.eltaria.callmodule.ui.dialog.SettingSuccessDialog

class RingtoneStateObserver2(private val activity: DailySpecialSongActivity) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        val setting = p0 as RingtoneSettingState
        activity.hideLottieAnimation()

        if (setting.isSuccess) {
            activity.ringtoneAdapter.notifyDataSetChanged()
            SettingSuccessDialog(activity, StringDecoder.decode(""),
                DailySpecialSongSettingSuccessCallback(activity)).show()
        } else {
            ToastUtils.showLong(setting.message)
        }
    }
}
