/*
 * Turns a callback-style network response into a coroutine resume: success resumes with the OSS
 * token, and any failure resumes with null rather than an exception.
 */
package unnamed

import com.telravik.tool.network.response.IResponse
import com.eltaria.aiface.oss.OssTokenBean
import kotlin.Result
import kotlin.coroutines.Continuation
import org.jetbrains.annotations.Nullable

class OssTokenCallback(private val continuation: Continuation<OssTokenBean?>) : IResponse<OssTokenBean> {
    override fun onFailure(@Nullable code: String?, @Nullable msg: String?) {
        this.continuation.resumeWith(Result.success(null))
    }

    override fun onSuccess(res: OssTokenBean) {
        this.continuation.resumeWith(Result.success(res))
    }
}
