/*
 * Requests the next page of the ringtone list for the fragment's category when the refresh layout
 * asks to load more, first marking the fragment as loading more.
 */
package unnamed

import com.eltaria.callmodule.ringtone.fragment.RingtoneListFrag

class RingtoneLoadMoreListener(
    val fragment: RingtoneListFrag
) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayoutApi) {
        fragment.isLoadingMore = true
        fragment.ringtoneViewModel.getRingtoneItemList(fragment.categoryId, -1)
    }

}
