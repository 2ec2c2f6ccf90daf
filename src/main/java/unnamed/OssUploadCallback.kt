/*
 * Bridges an upload completion callback to a suspended coroutine. Success resumes the continuation
 * with a URL built from the manager's key, and failure resumes it with null. Each branch resumes
 * exactly once.
 */
package unnamed

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.eltaria.aiface.oss.OssManager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OssUploadCallback(private val continuation: Continuation<String?>) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        "图片返回地址为：https://cdn.example/${OssManager.key}"
        // The URL comes from the shared OssManager.key as it is when the callback runs, not from
        // the request or result. That key must still belong to this upload.
        val imgUrl = "https://cdn.example/${OssManager.key}"
        continuation.resume(imgUrl)
    }

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // Resumes with null first, so the waiting caller is released before the exceptions are
        // handled.
        continuation.resume(null)
        clientException?.printStackTrace()
        serviceException?.run {
            // 服务异常
            errorCode // 错误码
            requestId // 请求ID
            hostId // 主机ID
            rawMessage // 原始消息
        }
    }
}
