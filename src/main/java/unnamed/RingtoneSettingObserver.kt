/*
 * Observer of ringtone-setting results for RingtoneListFrag. Each state change first posts an
 * integer event with value 2. On success it then refreshes the whole list and shows a success
 * dialog whose callback is bound to the fragment; on failure it shows the state's message in a
 * long toast.
 */
package unnamed

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.ringtone.bean.RingtoneSettingState
import com.eltaria.callmodule.ringtone.fragment.RingtoneListFrag
import com.eltaria.callmodule.ringtone.fragment.ShowSettingSuccessDialogAction as SettingSuccessCallback
import com.eltaria.callmodule.ui.dialog.SettingSuccessDialog

class RingtoneSettingObserver(private val frag: RingtoneListFrag) : Observer<RingtoneSettingState>{

    override fun onChanged(it: RingtoneSettingState) {
        // The event is posted before the outcome is checked, so it fires for success and failure
        // alike.
        EventPoster.postInt(StringDecoder.decode(""), 2)
        if(it.isSuccess){
            // The full-list refresh runs before the dialog is built, so rows are redrawn beneath
            // it.
            frag.adapter.notifyDataSetChanged()
            SettingSuccessDialog(
                frag.requireActivity(),
                StringDecoder.decode(""),
                SettingSuccessCallback(frag)).show()
        }
        else ToastUtils.showLong(it.message)
    }

}
