/*
 * Observer for template list data. In load-more mode it appends a non-empty page and ends loading
 * more. Otherwise it replaces the items when the list is non-empty, finishes the refresh, and
 * creates an ad handler for a fixed ad position.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.fragment.TemplateListFragment
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.internal.Ref

class TemplateListObserver(
    val fragment: TemplateListFragment
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = t as List<Nothing>

        // isLoadMore is cleared here, so the next emission is handled as a refresh unless the
        // fragment sets the flag again.
        if (fragment.isLoadMore) {
            if (list.isNotEmpty()) {
                fragment.mAdapter.items.addAll(list)
                fragment.mAdapter.notifyDataSetChanged()
            }

            fragment.isLoadMore = false
            fragment.binding.refreshLayout.finishLoadMore()

        } else {
            if (list.isNotEmpty()) {
                // isRefreshing is cleared only when data arrives, so an empty refresh leaves it
                // set and keeps the old items.
                fragment.isRefreshing = false
                fragment.mAdapter.items.clear()
                fragment.mAdapter.items.addAll(list)
                fragment.mAdapter.notifyDataSetChanged()
            }
            fragment.binding.refreshLayout.finishRefresh()
            // The Ref lets TemplateAdCallback, which is built before createAdHandler returns,
            // reach the handler later. The handler loads only when the readiness check passes, and
            // it is stored on the fragment even if null.
            val adHandlerRef = Ref.ObjectRef<XYAdHandler?>()
            adHandlerRef.element = AdLoader.createAdHandler(fragment.requireContext(), XYAdRequest("80023"), null, TemplateAdCallback(
                fragment, adHandlerRef, 3
            )).also { adHandler ->
                if (adHandler != null && StringUtils2.isHandlerReady("EUZYWkMI", adHandler)) {
                    adHandler.load()
                }
            }
            fragment.adHandler = adHandlerRef.element
        }
    }
}
