/*
 * Replaces FaceListAdapter's templateList with each observed list and redraws all rows. It then
 * records whether the list is empty and has the fragment refresh its empty view.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.adapter.FaceListAdapter
import com.eltaria.aiface.database.UserFaceDataBean
import com.eltaria.aiface.fragment.TemplateDetailListFragment

/**
 * 列表数据变化时刷新适配器
 */
class TemplateListObserver3(@JvmField val fragment: TemplateDetailListFragment) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val list =
            o as MutableList<UserFaceDataBean>
        val mAdapter: FaceListAdapter = fragment.mFaceListAdapter2
        // Clearing and then adding keeps the adapter's own list instance instead of swapping in
        // the observed one.
        mAdapter.templateList.clear()
        mAdapter.templateList.addAll(list)
        mAdapter.notifyDataSetChanged()
        fragment.isListEmpty = list.isEmpty()
        fragment.refreshEmptyView()
    }
}
