/*
 * Activity-result callback that calls the video detail fragment's onResultOk only when the result
 * code is RESULT_OK. Cancelled or other results are ignored.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.eltaria.aiface.fragment.AbstractVideoDetailFragment

class VideoDetailResultCallback(
    private val fragment: AbstractVideoDetailFragment<*>
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.onResultOk()
        }
    }
}
