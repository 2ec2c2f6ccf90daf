/*
 * Reacts to each emitted photo path: a null or empty path makes the activity show an error, and
 * any other path goes to the activity's view model for upload.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.BeautyUploadActivity

class BeautyUploadObserver(val activity: BeautyUploadActivity) : Observer<Any?> {

    override fun onChanged(img: Any?) {
        val photoPath = img as String?
        if (photoPath.isNullOrEmpty()) {
            activity.showError()
        } else {
            val viewModel = activity.getViewModel()
            activity.uploadView.id
            viewModel.uploadPhoto(photoPath)
        }
    }
}
