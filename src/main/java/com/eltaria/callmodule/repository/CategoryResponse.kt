/*
 * Adapts the callback-based IResponse to a suspended coroutine: onSuccess resumes it with the raw
 * response, and onFailure throws IllegalArgumentException carrying only msg, dropping code.
 */
package com.eltaria.callmodule.repository

import com.telravik.tool.network.response.IResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CategoryResponse(private val continuation: Continuation<Any?>) : IResponse<Any> {


    override fun onSuccess(response: Any?) {
        continuation.resume(response)
    }

    override fun onFailure(code: String?, msg: String?) {
        continuation.resumeWithException(IllegalArgumentException(msg))
    }

}
