/*
 * Sends each AI-face request to the app's server API address as a params map with a kind field.
 * The caller is suspended until RequestBuilder reports back through Answer. Most methods share
 * request, which turns the reply into the asked-for type; categories are parsed as a list instead.
 * No method throws: failures and bad replies come back as null or as an empty list.
 */
package com.eltaria.aiface.repository

import com.alibaba.fastjson.JSON
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.bean.AIFacePicCheckResult
import com.eltaria.aiface.bean.AIFaceRequestSwapResult
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.bean.LtvBean
import com.eltaria.aiface.bean.LtvRequestData
import com.eltaria.aiface.bean.SwapCompRequestData
import com.telravik.tool.network.response.IResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.CommonUtils
import unnamed.RequestBuilder
import unnamed.ServerConfig

/** The AI-face requests to the app's server; each answers null (or an empty list) when the request fails. */
class AIFaceRepository {

    /** One page of a category's templates. */
    data class TemplatePage(var records: List<AIFaceTemplatePreview> = ArrayList(), var pages: Int = 0)

    /**
     * Bridges the callback to the suspended coroutine, and a failure resumes with null. A
     * continuation resumes only once, so each request must report a single outcome.
     */
    private class Answer(private val continuation: Continuation<Any?>) : IResponse<Any> {
        override fun onSuccess(response: Any?) = continuation.resume(response)
        override fun onFailure(code: String?, msg: String?) = continuation.resume(null)
    }

    private suspend fun <T> request(params: Map<String, Any?>, type: Class<T>): T? = try {
        val request = CommonUtils.createParamsWithMap(CommonUtils.prefixWithNetworkMode(ServerConfig.getApiUrl()), params)
        val data = suspendCoroutine<Any?> { (request as RequestBuilder).execute(Answer(it)) }
        // A reply already of the asked-for type is cast; anything else is parsed from its text.
        // For example, the text {"records":[],"pages":3} becomes TemplatePage(records = [], pages
        // = 3).
        if (data == null) null else if (type.isInstance(data)) type.cast(data) else JSON.parseObject(data.toString(), type)
    } catch (e: Exception) {
        null
    }

    suspend fun requestCategories(): List<AIFaceCategoryBean> = try {
        val request = CommonUtils.createParamsWithMap(
            CommonUtils.prefixWithNetworkMode(ServerConfig.getApiUrl()), mapOf("kind" to "aifaceCategory")
        )
        val data = suspendCoroutine<Any?> { (request as RequestBuilder).execute(Answer(it)) }
        // Parsed as an array rather than through request, which expects a single object.
        JSON.parseArray(data.toString(), AIFaceCategoryBean::class.java)
    } catch (e: Exception) {
        ArrayList()
    }

    /**
     * page is sent as given; the view models pass their last page plus one, so the first page is
     * 1.
     */
    suspend fun requestTemplates(categoryId: String?, page: Int, pageSize: Int): TemplatePage? =
        request(mapOf("kind" to "aiface", "categoryId" to categoryId, "page" to page, "pageSize" to pageSize), TemplatePage::class.java)

    /** One page of the user's made swaps, newest first. */
    data class RecordPage(var records: List<AIFaceSwapState> = ArrayList(), var pages: Int = 0)

    suspend fun requestRecords(page: Int, pageSize: Int): RecordPage? =
        request(mapOf("kind" to "swapRecord", "page" to page, "pageSize" to pageSize), RecordPage::class.java)

    suspend fun checkFace(imgUrl: String): AIFacePicCheckResult? =
        request(mapOf("kind" to "faceCheck", "imageUrl" to imgUrl), AIFacePicCheckResult::class.java)

    suspend fun swapFace(apiType: String, mainId: String, imgUrl: String): AIFaceRequestSwapResult? =
        request(mapOf("kind" to "swap", "apiType" to apiType, "mainId" to mainId, "imageUrl" to imgUrl), AIFaceRequestSwapResult::class.java)

    /**
     * Same kind as swapFace, but the list goes under imageUrls instead of a single imageUrl.
     */
    suspend fun batchSwapFace(apiType: String, mainId: String, imgUrls: List<String>): AIFaceRequestSwapResult? =
        request(mapOf("kind" to "swap", "apiType" to apiType, "mainId" to mainId, "imageUrls" to imgUrls), AIFaceRequestSwapResult::class.java)

    /**
     * Asks for a swap's state by the requestId and apiType in data.
     */
    suspend fun querySwapState(data: SwapCompRequestData): AIFaceSwapState? =
        request(mapOf("kind" to "swapState", "requestId" to data.requestId, "apiType" to data.apiType), AIFaceSwapState::class.java)

    suspend fun requestLtv(data: LtvRequestData): LtvBean? = request(
        mapOf("kind" to "ltv", "appId" to data.appId, "deviceId" to data.deviceId, "prdId" to data.prdId, "sign" to data.sign, "timestamp" to data.timestamp),
        LtvBean::class.java
    )
}
