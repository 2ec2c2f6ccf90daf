/*
 * Handles a face-check result: a null or unsuccessful result makes the activity report failure,
 * while a success posts the uploaded image URL, chosen hair type and any ad info to the hairstyle
 * conversion endpoint, with the response passed to the change-age view model.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.ChangeHairUploadActivity
import com.eltaria.aiface.bean.AIFacePicCheckResult
import com.eltaria.aiface.vm.ChangeAgeVM
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import unnamed.RequestBuilder as TextParamRequest

class HairUploadResultObserver(private val activity: ChangeHairUploadActivity) : Observer<AIFacePicCheckResult?> {
    override fun onChanged(aIFacePicCheckResult: AIFacePicCheckResult?) {
        // A null result is treated the same as an unsuccessful check.
        if (aIFacePicCheckResult == null) {
            this.activity.onFaceCheckFailed()
        } else if (aIFacePicCheckResult.success) {
            val changeAgeViewModel = this.activity.getChangeAgeViewModel()
            val image = aIFacePicCheckResult.imgOssUrl
            val hairType: String = this.activity.selectHairType.hairType
            // Ad info is sent as a JSON string, empty when none is set
            val adInfo = ChangeAgeVM.adInfo
            val adInfoJson = if (adInfo == null) {
                ""
            } else {
                val gson = Gson()
                // Round-trips through Gson so adInfo is sent as a JSON object string.
                gson.fromJson(gson.toJson(adInfo), JsonObject::class.java).toString()
            }
            val jSONObject = JSONObject()
            try {
                jSONObject.put("imageUrl", image)
                jSONObject.put("hairType", hairType)
                // The image goes only by URL; the base64 field is left empty.
                jSONObject.put("imageBase64", "")
                jSONObject.put("adInfo", adInfoJson)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The endpoint path gets the network-mode prefix before the request is built.
            val textParam = CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode("tool-ai-service/api/ai/hairStyle/convert/v1"))
            (textParam as TextParamRequest).executeWith(EncryptedApiClient(jSONObject), ChangeAgeResponseCallback(changeAgeViewModel))
        } else {
            this.activity.onFaceCheckFailed()
        }
    }
}
