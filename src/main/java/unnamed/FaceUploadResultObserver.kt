/*
 * Reacts to the face picture check result on the upload screen. A null or failed result, or a
 * missing template preview, goes to onCheckFailed and leaves the activity open. On success it
 * gives a UserFaceDataBean for the uploaded image URL to a background task. It opens the face swap
 * page when isJumpToFaceSwap is set, then finishes the activity.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.FaceUploadActivity
import com.eltaria.aiface.bean.AIFacePicCheckResult
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.database.UserFaceDataBean
import com.eltaria.aiface.fragment.TemplateDetailListFragment

class FaceUploadResultObserver(val activity: FaceUploadActivity) :
    Observer<AIFacePicCheckResult?> {
    override fun onChanged(resultBean: AIFacePicCheckResult?) {
        if (resultBean == null) {
            activity.onCheckFailed()
        } else if (resultBean.success) {
            if (activity.templatePreview != null) {
                var bean: UserFaceDataBean? = null
                // The page type only decides which task runs, because both branches build the same
                // bean from imgOssUrl.
                if (TemplateDetailListFragment.pageType == "1") {
                    bean = UserFaceDataBean(imgUrl = resultBean.imgOssUrl)
                    BBAppHelper.execute(UserFaceRecordTask(activity, bean))
                } else {
                    bean = UserFaceDataBean(imgUrl = resultBean.imgOssUrl)
                    BBAppHelper.execute(UserFaceInsertTask(activity, bean))
                }
                if (activity.isJumpToFaceSwap) {
                    val templatePreview: AIFaceTemplatePreview = activity.templatePreview!!
                    val categoryId = templatePreview.categoryId
                    // For these two category ids the same image URL goes twice into userImgUrls,
                    // next to imgUrl. Every other category gets imgUrl only.
                    if (categoryId == "61" || categoryId == "31") {
                        PageRouter.open(
                            "/aiface/FaceSwapActivity",
                            "userImgUrls" to arrayListOf(resultBean.imgOssUrl, resultBean.imgOssUrl),
                            "imgUrl" to resultBean.imgOssUrl,
                            "templateData" to activity.templatePreview!!,
                            "fromSource" to activity.fromSource
                        )
                    } else {
                        PageRouter.open(
                            "/aiface/FaceSwapActivity",
                            "imgUrl" to resultBean.imgOssUrl,
                            "templateData" to activity.templatePreview!!,
                            "fromSource" to activity.fromSource
                        )
                    }
                }
                // This runs whether or not the face swap page was opened, so a passed check with a
                // preview always closes the upload screen.
                activity.finish()
            } else {
                activity.onCheckFailed()
            }
        } else {
            activity.onCheckFailed()
        }
    }
}
