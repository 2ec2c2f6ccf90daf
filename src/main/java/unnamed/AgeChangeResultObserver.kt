/*
 * Reacts to the face-picture check result on the age-change upload screen. A null or unsuccessful
 * result shows the check-failed state. A success builds a JSON request with the uploaded image
 * URL, the activity's target age and the serialized ad info. It sends that request through an
 * EncryptedApiClient to the age-change endpoint, and ChangeAgeResponse2 handles the reply against
 * the activity's view model.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.ChangeAgeUploadActivity
import com.eltaria.aiface.bean.AIFacePicCheckResult
import com.eltaria.aiface.vm.ChangeAgeVM
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

class AgeChangeResultObserver(val activity: ChangeAgeUploadActivity) :
    Observer<Any?> {
    override fun onChanged(obj: Any?) {
        val result = obj as AIFacePicCheckResult?
        if (result == null) {
            activity.showCheckFailed()
            return
        }
        if (result.success) {
            val vm = activity.getViewModel()
            val imgOssUrl = result.imgOssUrl
            val targetAge = activity.targetAge
            val adData = ChangeAgeVM.adInfo
            // Ad info is sent as a string: the static ChangeAgeVM.adInfo is round-tripped through
            // Gson into a JsonObject and stringified, or sent as an empty string when it is null.
            val adInfo = if (adData == null) {
                ""
            } else {
                val gson = Gson()
                gson.fromJson(gson.toJson(adData), JsonObject::class.java).toString()
            }
            val params = JSONObject()
            try {
                params.put("imageUrl", imgOssUrl)
                params.put("targetAge", targetAge)
                params.put("adInfo", adInfo)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            CommonUtils.createTextParam(
                CommonUtils.prefixWithNetworkMode("tool-ai-service/api/image/ageChange/v2/single")
            )
                .executeWith(EncryptedApiClient(params), ChangeAgeResponse2(vm))
            return
        }
        activity.showCheckFailed()
    }
}
