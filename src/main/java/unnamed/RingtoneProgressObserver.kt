/*
 * Copies each emitted Float into the play progress view of the fragment's ringtone category
 * binding.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.databinding.FragmentRingtoneCategoryBinding
import com.eltaria.callmodule.ringtone.fragment.RingtoneCategoryFrag

class RingtoneProgressObserver(
    private val fragment: RingtoneCategoryFrag,
) : Observer<Any> {
    /**
     * Both casts throw ClassCastException if the binding or the value has another type.
     */
    override fun onChanged(t: Any) {
        (fragment.binding as FragmentRingtoneCategoryBinding).playProgressView.progress = (t as Float)
    }
}
