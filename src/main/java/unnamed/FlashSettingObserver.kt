package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.flash.CallFlashSettingFragment

class FlashSettingObserver(private val fragment: CallFlashSettingFragment) : Observer<Any> {
    override fun onChanged(value: Any?) {
        fragment.loadSeekbarValues()
    }
}
