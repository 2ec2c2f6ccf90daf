package unnamed

import com.eltaria.callmodule.databinding.FragmentCallFlashSettingBinding
import com.eltaria.callmodule.flash.CallFlashSettingFragment

class CallFlashSettingTextRunnable(
    private val fragment: CallFlashSettingFragment
) : Runnable {
    override fun run() {
        (fragment.binding as FragmentCallFlashSettingBinding).flashTitle.text = StringDecoder.decode("")
    }
}
