package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.databinding.FragmentSubjectListBinding
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import com.eltaria.callmodule.subject.fragment.SubjectListFrag

/** Shows the topic list when it arrives; the retry view when none came. */
class CategoriesObserver(private val fragment: SubjectListFrag) : Observer<List<CategoryBean>> {
    override fun onChanged(value: List<CategoryBean>) {
        val binding = fragment.binding as? FragmentSubjectListBinding ?: return
        binding.loadingView.hide()
        if (value.isEmpty()) {
            binding.loadFailView.show()
            return
        }
        binding.loadFailView.hide()
        val adapter = fragment.adapter
        adapter.categories.clear()
        adapter.categories.addAll(value)
        adapter.notifyDataSetChanged()
    }
}
