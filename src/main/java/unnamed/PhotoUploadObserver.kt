/*
 * Observer of a photo path for the picture upload activity. An empty or null path makes the
 * activity report an upload failure, and any other path goes to the view model for upload.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.FIxPictureUploadActivity

class PhotoUploadObserver(private val activity: FIxPictureUploadActivity) : Observer<String?> {
    override fun onChanged(photoPath: String?) {
        "photoUri-fromLuban: $photoPath"
        if (photoPath.isNullOrEmpty()) {
            activity.onUploadFailed()
        } else {
            val viewModel = activity.changeAgeVM
            activity.photoView.id
            // By this point the path is known to be non-empty, so the upload always receives a
            // real path.
            viewModel.uploadPhoto(photoPath)
        }
    }
}
