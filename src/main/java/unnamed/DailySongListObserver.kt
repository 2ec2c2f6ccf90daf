/*
 * Reacts to a song list update by hiding the loading and empty views. It then either shows the
 * empty view for an empty list, or appends the songs to the adapter and hands the adapter's full
 * list to the playing view model.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity

class DailySongListObserver(
    private val activity: DailySpecialSongActivity
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val binding = activity.binding
        binding.loadingView.hide()
        binding.emptyView.hide()
        // The cast throws ClassCastException if the emitted value is not a List.
        if ((t as List<*>).isEmpty()) {
            binding.emptyView.show()
        } else {
            // filterIsInstance drops every element that is not ThemeData, so a mixed list adds
            // only its ThemeData items.
            activity.ringtoneAdapter.addData(t.filterIsInstance<com.eltaria.callmodule.data.model.ThemeData>())
            activity.playingViewModel.playingId = activity.songPosition
            // Passes adapter.data, which is the whole list after the append and not just the new
            // items.
            activity.playingViewModel.updatePlaylist(
                activity.songPosition,
                activity.ringtoneAdapter.data,
                0,
                true
            )
        }
    }
}
