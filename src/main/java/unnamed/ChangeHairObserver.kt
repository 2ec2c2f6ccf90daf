/*
 * Handles the hair-change result. A null bean shows the upload error; otherwise it loads an ad,
 * logs the success and applies the new image to the hair type matching the current one.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.ChangeHairUploadActivity
import com.eltaria.aiface.bean.ChangeAgeResultBean

class ChangeHairObserver(private val activity: ChangeHairUploadActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val bean = t as ChangeAgeResultBean?
        activity.uploadFailed = true
        activity.dismissLoading()
        if (bean == null) {
            activity.showUploadError()
        } else {
            activity.templateAdViewModel.loadAd(activity, "20002") {

            }
            trackAction(activity.pageName, null, "换发型成功")
            // Only the first hair type whose hairType equals the current one is updated; if none
            // matches, the list and selection stay as they were.
            for (hairType in activity.hairTypes) {
                if (hairType.hairType == activity.currentHairType.hairType) {
                    hairType.imgUrl = bean.imageUrl
                    // With no adapter, the selection index is not refreshed, but selectHairType
                    // still runs.
                    activity.hairAdapter?.apply {
                        val index = activity.hairTypes.indexOf(hairType)
                        selectedIndex = index
                        notifyDataSetChanged()
                    }
                    activity.selectHairType(hairType)
                    break
                }
            }
        }

    }

}
