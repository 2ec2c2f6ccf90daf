/*
 * Switches the fragment to the add-face state only when the emitted index is non-null and equals
 * the fragment's current index.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.fragment.TemplateDetailFragment

class TemplateDetailObserver2(val fragment: TemplateDetailFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val keepResult = t as Int?
        val intValue =
            (this.fragment.currentIndex.value as Number).toInt()
        if (keepResult != null && intValue == keepResult) {
            this.fragment.refreshState(
                TemplateDetailFragment.STATE_ADD_FACE
            )
        }
    }
}
