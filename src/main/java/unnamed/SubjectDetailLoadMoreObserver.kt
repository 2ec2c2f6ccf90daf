/*
 * Watches a load-more flag. When the flag is false, it tells the refresh layout that there is no
 * more data.
 */
package unnamed

import androidx.lifecycle.Observer

import com.eltaria.callmodule.subject.activity.SubjectDetailActivity

class SubjectDetailLoadMoreObserver(private val activity: SubjectDetailActivity) : Observer<Any?> {
    override fun onChanged(enable: Any?) {
        // The value is cast to Boolean, so a null or non-Boolean value throws here.
        if (!(enable as Boolean)) {
            activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}
