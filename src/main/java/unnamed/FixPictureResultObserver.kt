/*
 * Reacts to the result of a picture-fix upload. It clears the loading state and reports failure
 * when the result is null. On success it loads an ad, logs a success event, writes the new image
 * URL into the matching picture and refreshes the list.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.FIxPictureUploadActivity
import com.eltaria.aiface.activity.FixPictureSuccessCallback
import com.eltaria.aiface.bean.ChangeAgeResultBean

class FixPictureResultObserver(private val activity: FIxPictureUploadActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val result = o as ChangeAgeResultBean?
        activity.isUploading = true
        activity.dismissLoading()
        // Null means there is no result: only onFixFailed runs, with no ad and no success event.
        if (result == null) {
            activity.onFixFailed()
            return
        }
        activity.templateViewModel.value.loadAd(
            activity,
            "20002",
            FixPictureSuccessCallback.INSTANCE
        )
        EventTracker.trackEventDefaults(activity.pageName, null, "修复成功")

        // Pictures are matched by id against the selected one. The return after the first match
        // means at most one picture is updated; if none matches, the list stays as it is.
        activity.pictures.forEach { picture ->
            if (picture.id == activity.selectedPicture.id) {
                picture.imgUrl = result.imageUrl
                activity.adapter?.apply {
                    selectedPosition = activity.pictures.indexOf(picture)
                    notifyDataSetChanged()
                }
                activity.onPictureUpdated(picture)
                return
            }
        }
    }
}
