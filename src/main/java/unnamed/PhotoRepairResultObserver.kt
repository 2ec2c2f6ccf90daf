/*
 * Observes the picture check result and sends an old-photo repair request when the check
 * succeeded. A null or unsuccessful result calls onCheckFailed and stops there. Otherwise the
 * image's OSS URL and the shared ChangeAgeVM ad info go into a JSONObject. EncryptedApiClient
 * carries it to the repair endpoint, and ChangeAgeResponse passes the reply to the activity's view
 * model.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.FIxPictureUploadActivity
import com.eltaria.aiface.bean.AIFacePicCheckResult
import com.eltaria.aiface.vm.ChangeAgeVM
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import unnamed.RequestBuilder as TextParamRequest

class PhotoRepairResultObserver(val activity: FIxPictureUploadActivity) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val keepResult = t as AIFacePicCheckResult?
        if (keepResult == null) {
            this.activity.onCheckFailed()
            return
        }
        if (!keepResult.success) {
            this.activity.onCheckFailed()
            return
        }
        val viewModel = this.activity.viewModel
        val imgOssUrl = keepResult.imgOssUrl
        val adInfo = ChangeAgeVM.adInfo
        // the ad info is sent as a JSON string, or empty when there is none
        val adInfoJson = if (adInfo == null) {
            ""
        } else {
            val gson = Gson()
            // Round-trips the ad info through Gson to turn it into a JSON object string.
            gson.fromJson(gson.toJson(adInfo), JsonObject::class.java).toString()
        }
        val params = JSONObject()
        // A JSONException is only printed, and the request is still sent with whatever was put
        // before it.
        try {
            params.put("imageUrl", imgOssUrl)
            params.put("adInfo", adInfoJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val request = CommonUtils.createTextParam(
            CommonUtils.prefixWithNetworkMode("tool-ai-service/api/ai/oldPhotographs/repair/v1")
        ) as TextParamRequest
        request.executeWith(EncryptedApiClient(params), ChangeAgeResponse(viewModel))
    }
}
