/*
 * LiveData observer that casts each emitted value to a nullable String and sets it as the
 * activity's title text.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity

class DailySpecialSongObserver(val activity: DailySpecialSongActivity) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val value = t as String?
        val binding = this.activity.binding
        binding.tvTitle.text = value
    }
}
