/*
 * Applies each ringtone list it observes to the fragment's adapter in one of three ways, chosen by
 * the fragment's flags: a refresh replaces the data, a load-more appends to it, and any other
 * update replaces it as an initial load. Each branch then brings the playing view model's playlist
 * up to date with the adapter's full data. Refresh and load-more also end the refresh layout's
 * animation and clear the flag that chose the branch.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.FragmentRingtoneListBinding
import com.eltaria.callmodule.ringtone.adapter.RingtoneItemAdapter
import com.eltaria.callmodule.ringtone.fragment.RingtoneListFrag

class RingtoneListObserver(private val fragment: RingtoneListFrag) : Observer<List<ThemeData>> {
    override fun onChanged(list: List<ThemeData>) {
        // isRefreshing is checked first, so if both flags are set the list is treated as a refresh
        // and isLoadingMore stays set.
        if (fragment.isRefreshing) {
            val adapter: RingtoneItemAdapter = fragment.adapter
            adapter.setData(list.toMutableList())
            //设置最新播放列表
            val playingViewModel = fragment.playingViewModel
            if (playingViewModel != null) {
                playingViewModel.updatePlaylist(
                    fragment.categoryId,
                    fragment.adapter.data, -1, false
                )
            }
            val refreshLayout =
                (fragment.binding as FragmentRingtoneListBinding?)!!.refreshLayout
            refreshLayout.finishRefresh()
            fragment.isRefreshing = false
        } else if (fragment.isLoadingMore) {
            val adapter: RingtoneItemAdapter = fragment.adapter
            adapter.addData(list.toMutableList())
            val playingViewModel = fragment.playingViewModel
            if (playingViewModel != null) {
                //上拉加载更多此时list有变化，需要的更新播放列表
                val categoryId = fragment.categoryId
                val themeData: List<ThemeData> = fragment.adapter.data
                // The playlist is rebuilt only when the playing category is this one, so appending
                // pages here leaves another category's playback untouched.
                if (playingViewModel.playingId == categoryId) {
                    playingViewModel.playlist.clear()
                    playingViewModel.playlist.addAll(themeData)
                }
            }
            val refreshLayout =
                (fragment.binding as FragmentRingtoneListBinding?)!!.refreshLayout
            refreshLayout.finishLoadMore()
            fragment.isLoadingMore = false
        } else {
            val adapter: RingtoneItemAdapter = fragment.adapter
            adapter.setData(list.toMutableList())
            //设置最新播放列表
            val playingViewModel = fragment.playingViewModel
            if (playingViewModel != null) {
                // An initial load passes 0 and true where a refresh passes -1 and false.
                playingViewModel.updatePlaylist(
                    fragment.categoryId,
                    fragment.adapter.data, 0, true
                )
            }
        }
    }
}
