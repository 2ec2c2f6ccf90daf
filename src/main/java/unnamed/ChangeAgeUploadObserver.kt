/*
 * Observes a photo path and either starts the activity's photo upload with it or shows the
 * activity's upload error.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.ChangeAgeUploadActivity

class ChangeAgeUploadObserver(private val activity: ChangeAgeUploadActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast accepts null but throws ClassCastException for any non-String value.
        val photoPath = value as String?
        "photoUri-fromLuban: " + photoPath
        // Null and empty paths both take the error branch.
        if (!photoPath.isNullOrEmpty()) {
            activity.uploadViewModel.uploadPhoto(photoPath)
        } else {
            activity.showUploadError()
        }
    }
}
