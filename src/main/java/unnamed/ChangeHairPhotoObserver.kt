/*
 * Receives a photo path and either uploads it through the screen's view model or tells the screen
 * it is empty.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.ChangeHairUploadActivity

class ChangeHairPhotoObserver(private val activity: ChangeHairUploadActivity) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        // The cast throws if the value is neither null nor a String.
        val photoPath = result as String?
        "photoUri-fromLuban: $photoPath"
        // Null and empty paths both go to onPhotoEmpty.
        if (photoPath.isNullOrEmpty()) activity.onPhotoEmpty() else {
            activity.getViewModel().uploadPhoto(photoPath)
        }
    }
}
