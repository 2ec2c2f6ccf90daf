package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.ChangeHairUploadActivity

class ChangeHairPhotoObserver(private val activity: ChangeHairUploadActivity) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        val photoUri = result as String?
        "photoUri-fromLuban: $photoUri"
        if (photoUri.isNullOrEmpty()) activity.onPhotoEmpty() else {
            activity.getViewModel().uploadPhoto(photoUri)
        }
    }
}
