package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.ChangeAgeUploadActivity

class ChangeAgeUploadObserver(private val activity: ChangeAgeUploadActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val uri = value as String?
        "photoUri-fromLuban: " + uri
        if (!uri.isNullOrEmpty()) {
            activity.uploadViewModel.uploadPhoto(uri)
        } else {
            activity.showUploadError()
        }
    }
}
