package com.eltaria.aiface.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.eltaria.aiface.bean.AIFacePicCheckResult
import com.eltaria.aiface.bean.ChangeAgeResultBean
import com.eltaria.aiface.oss.OssManager
import com.eltaria.aiface.repository.AIFaceRepository
import java.io.File
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import unnamed.AppDispatchers
import unnamed.OssUploadCallback

/**
 * Upload of the user's photo (to the object storage, then the server's face check) and the made
 * pictures of the age / hair / beauty / fix pages.
 */
class ChangeAgeVM : ViewModel() {
    private val repository = AIFaceRepository()

    /** The compressed photo's path, or null when compressing failed. */
    val photoLiveData = MutableLiveData<String?>()
    val uploadResultLiveData = MutableLiveData<AIFacePicCheckResult?>()
    val resultLiveData = MutableLiveData<ChangeAgeResultBean?>()
    val resultLive = MutableLiveData<ChangeAgeResultBean?>()
    val hairResultLiveData: MutableLiveData<ChangeAgeResultBean?> get() = resultLiveData

    fun uploadPhoto(path: String) {
        viewModelScope.launch(AppDispatchers.background) {
            val url = uploadToOss(path)
            uploadResultLiveData.postValue(if (url == null) null else repository.checkFace(url))
        }
    }

    private suspend fun uploadToOss(path: String): String? {
        OssManager.init()
        val client = OssManager.client ?: return null
        if (!File(path).exists()) return null
        OssManager.key = "aiface/" + System.currentTimeMillis() + "_" + File(path).name
        return suspendCoroutine {
            try {
                client.asyncPutObject(PutObjectRequest(OssManager.BUCKET, OssManager.key, path), OssUploadCallback(it))
            } catch (e: Exception) {
                it.resumeWith(Result.success(null))
            }
        }
    }

    companion object {
        /** The info of the last reward ad shown for a made picture, sent along with the request. */
        @JvmStatic
        var adInfo: Any? = null
    }
}
