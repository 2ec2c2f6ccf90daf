/*
 * Reacts to a face-picture check result. A null or failed result shows the upload error on the
 * activity. A successful one sends the uploaded image URL and the serialized ad info to the beauty
 * endpoint, and the response goes to the activity's ChangeAgeVM through ChangeAgeResponse.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.BeautyUploadActivity
import com.eltaria.aiface.bean.AIFacePicCheckResult
import com.eltaria.aiface.vm.ChangeAgeVM
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

class BeautyUploadObserver2(
    private val activity: BeautyUploadActivity
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The cast throws ClassCastException if the LiveData emits anything other than this type
        // or null.
        val result = t as AIFacePicCheckResult?
        if (result == null) {
            // 返回为空
            activity.showUploadError()
        } else if (result.success) {
            // 上传美颜
            initApi(result.imgOssUrl, activity.changeAgeViewModel)
        } else {
            // 审核不通过，显示错误信息
            activity.showUploadError()
        }
    }

    private fun initApi(ossUrl: String?, changeAgeVM: ChangeAgeVM) {
        val adInfo = ChangeAgeVM.adInfo
        val adStr = if (adInfo == null) {
            ""
        } else {
            val gson = Gson()
            // Round-trips adInfo through Gson so it is sent as a compact JSON string; when there
            // is no adInfo, the field is an empty string.
            gson.fromJson(gson.toJson(adInfo), JsonObject::class.java).toString()
        }
        val initialize = JSONObject()
        try {
            initialize.put("imageUrl", ossUrl)
            initialize.put("adInfo", adStr)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val request = CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode("tool-ai-service/api/ai/beautyPic/v1"))
        (request as RequestBuilder).executeWith(EncryptedApiClient(initialize), ChangeAgeResponse(changeAgeVM))
    }

}
