/*
 * Observer that ignores the emitted string and makes the fragment reload its seekbar values on
 * each change.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.flash.CallFlashSettingFragment

class FlashSettingObserver(private val fragment: CallFlashSettingFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.loadSeekbarValues()
    }
}
