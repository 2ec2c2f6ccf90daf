/*
 * Passes each emitted value into the fake-category fragment's adapter as its new data, after an
 * unchecked cast to a CategoryBean list.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.fakepage.fragment.BaseFakeCategoryFragment
import com.eltaria.callmodule.ringtone.bean.CategoryBean

class FakeCategoryObserver(private val fragment: BaseFakeCategoryFragment<*, *>) : Observer<Any> {
    override fun onChanged(p0: Any) {
        val setState = p0 as List<CategoryBean>
        fragment.adapter.setNewData(setState)
    }
}
