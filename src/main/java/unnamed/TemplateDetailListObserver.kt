/*
 * Applies a loaded page of templates to the detail list fragment. It appends items on load-more
 * and replaces them on refresh, then ends the matching refresh-layout animation.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.fragment.TemplateDetailListFragment

class TemplateDetailListObserver(val fragment: TemplateDetailListFragment) : Observer<List<AIFaceTemplatePreview>> {

    override fun onChanged(list: List<AIFaceTemplatePreview>) {
        // isLoadMore picks the mode and is cleared only here, so the next result counts as a
        // refresh unless it is set again.
        if (fragment.isLoadMore) {
            if (list.isNotEmpty()) {
                fragment.mAdapter.templateList.addAll(list)
                fragment.mAdapter.notifyDataSetChanged()
            }
            fragment.isLoadMore = false
            fragment.binding.refreshLayout.finishLoadMore()
        } else {
            if (list.isNotEmpty()) {
                // An empty refresh result keeps the current items instead of clearing them, and
                // the adapter is not notified.
                fragment.mAdapter.templateList.clear()
                fragment.mAdapter.templateList.addAll(list)
                fragment.mAdapter.notifyDataSetChanged()
            }
            fragment.binding.refreshLayout.finishRefresh()
        }
    }
}
