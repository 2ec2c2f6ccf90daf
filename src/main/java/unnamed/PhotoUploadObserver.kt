package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.FIxPictureUploadActivity

class PhotoUploadObserver(private val activity: FIxPictureUploadActivity) : Observer<String?> {
    override fun onChanged(photoUri: String?) {
        "photoUri-fromLuban: $photoUri"
        if (photoUri.isNullOrEmpty()) {
            activity.onUploadFailed()
        } else {
            val viewModel = activity.changeAgeVM
            activity.photoView.id
            viewModel.uploadPhoto(photoUri)
        }
    }
}
