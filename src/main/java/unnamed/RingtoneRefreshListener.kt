/*
 * Pull-to-refresh handler that marks the ringtone list fragment as refreshing and reloads its
 * category from page 1 through the view model.
 */
package unnamed

import com.eltaria.callmodule.ringtone.fragment.RingtoneListFrag

class RingtoneRefreshListener(
    private val fragment: RingtoneListFrag
) : RefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayoutApi) {
        fragment.isRefreshing = true
        fragment.ringtoneViewModel.getRingtoneItemList(fragment.categoryId, 1)
    }
}
