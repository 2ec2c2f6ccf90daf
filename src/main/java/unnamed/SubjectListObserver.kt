/*
 * Observes subject list data. It first hides both the loading view and the failure view. It then
 * refills the adapter's categories, or shows the failure view when the list is empty.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.databinding.FragmentSubjectListBinding
import com.eltaria.callmodule.subject.adapter.SubjectAdapter
import com.eltaria.callmodule.subject.fragment.SubjectListFrag

class SubjectListObserver(
    private val frag: SubjectListFrag
) : Observer<List<Any>> {

    override fun onChanged(list: List<Any>) {
        (frag.binding as FragmentSubjectListBinding).loadingView.hide()
        (frag.binding as FragmentSubjectListBinding).loadFailView.hide()
        if (list.isNotEmpty()) {
            val adapter = frag.adapter
            adapter.categories.clear()
            // Only CategoryBean items are kept, so a non-empty list that holds none of them leaves
            // the adapter empty without showing the failure view.
            adapter.categories.addAll(list.filterIsInstance<com.eltaria.callmodule.ringtone.bean.CategoryBean>())
            adapter.notifyDataSetChanged()
        } else {
            (frag.binding as FragmentSubjectListBinding).loadFailView.show()
        }
    }

}
