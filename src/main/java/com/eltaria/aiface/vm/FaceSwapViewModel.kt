/*
 * Runs a face-swap job for a template and publishes its progress as AIFaceSwapState through
 * swapStateLiveData. On the first swap after the start of the day, startSwap signs a request with
 * an HMAC, fetches an LtvBean and may refuse the swap before any swap call. Otherwise it calls the
 * single or batch swap endpoint and then hands off to checkState, which polls recursively and
 * posts each fetched state. The stored timestamp and the LiveData are shared by these steps, and
 * the ad handlers are released in onCleared.
 */
package com.eltaria.aiface.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltaria.aiface.bean.AIFaceRequestSwapResult
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.bean.LtvBean
import com.eltaria.aiface.bean.LtvRequestData
import com.eltaria.aiface.bean.SwapCompRequestData
import com.eltaria.aiface.repository.AIFaceRepository
import com.xiang.yun.common.base.services.IModuleSceneAdService
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.util.Calendar
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppDispatchers
import unnamed.ChannelUtils
import unnamed.CommonUtils
import unnamed.DeviceIds
import unnamed.PrefState
import unnamed.ServiceRegistry
import unnamed.ServiceRouter
import unnamed.trackEvent

class FaceSwapViewModel : ViewModel() {

    /**
     * Written with postValue from a background coroutine, which is allowed from any thread;
     * observers read it through swapStateLiveData.
     */
    private val stateLiveData = MutableLiveData<AIFaceSwapState>()
    val swapStateLiveData: LiveData<AIFaceSwapState> = stateLiveData

    private val repository = AIFaceRepository()

    /**
     * Read and written through the PrefState delegate under this key; 0L before the first swap
     * makes the first check in startSwap true.
     */
    private var lastSwapTimestamp: Long by PrefState("key_last_swap_time_stamp", 0L)

    // Polls the swap state until it is no longer in progress
    private suspend fun checkState(swapResult: AIFaceRequestSwapResult, apiType: String) {
        val state = repository.querySwapState(
            SwapCompRequestData(swapResult.requestId, apiType)
        )
        if (state == null) {
            // A null query result is retried every 10 seconds with no limit, and nothing is posted
            // for it.
            delay(10 * 1000L)
            checkState(swapResult, apiType)
            return
        }

        stateLiveData.postValue(state)

        if (state.status == 1) {
            // A null waitTime falls back to 1, so the wait is 1000 ms; a waitTime of 5 gives 5000
            // ms.
            val nextCheckTime = (state.queueStatus?.waitTime ?: 1) * 1000L
            delay(nextCheckTime)
            checkState(swapResult, apiType)
        }
    }

    fun startSwap(
        context: Context,
        templateData: AIFaceTemplatePreview,
        userImgUrls: ArrayList<String>
    ) {
        viewModelScope.launch(AppDispatchers.background) {
            // True only when the last swap is earlier than CommonUtils.getDayStartMillis for now;
            // the timestamp is then overwritten right away, even if the swap is later refused.
            val rewardSuccess = lastSwapTimestamp < CommonUtils.getDayStartMillis(Calendar.getInstance())
            lastSwapTimestamp = System.currentTimeMillis()

            var ltvBean: LtvBean? = null
            if (rewardSuccess) {
                // The service must be registered under this canonical name, or this cast throws.
                val service =
                    ServiceRegistry.services[IModuleSceneAdService::class.java.canonicalName] as IModuleSceneAdService
                val appId = service.ak ?: ""
                val aId: String = DeviceIds.getAndroidId(context)
                val appVersion: String = ServiceRouter.getInstance().lfProvider?.prdId
                    ?: ""
                val secretKey = service.sk ?: ""

                // The same timestamp goes into the signed text and into LtvRequestData, so the two
                // agree.
                val timestamp = System.currentTimeMillis()
                val str =
                    ("prdId=" + (ServiceRouter.getInstance().lfProvider?.prdId ?: "")
                            + "&deviceId=" + DeviceIds.getAndroidId(context)
                            + "&timestamp=" + timestamp)
                val signingKey = SecretKeySpec(secretKey.toByteArray(charset("UTF-8")), "HmacSHA1")
                val mac = Mac.getInstance("HmacSHA1")
                mac.init(signingKey)
                val rawHmac = mac.doFinal(str.toByteArray(charset("UTF-8")))
                val result = StringBuilder()
                for (b in rawHmac) {
                    // Masking to 0..255 and adding 0x100 gives three hex digits, and the last two
                    // are kept: byte 0x0A becomes "10a", then "0a".
                    result.append(Integer.toHexString(b.toInt() and 0xFF or 0x100).substring(1, 3))
                }
                val sign = result.toString().uppercase()
                ltvBean = repository.requestLtv(
                    LtvRequestData(appId, aId, appVersion, sign, timestamp)
                )
            }

            if (rewardSuccess) {
                // On channel "1" the revenue check is skipped; elsewhere a null bean or a
                // dailyRevenue of 0.05 posts status 3 and ends the coroutine.
                if ("1" != ChannelUtils.getChannel(context)) {
                    if (ltvBean == null || ltvBean.dailyRevenue < 0.1) {
                        //达不到收益要求
                        trackEvent("app_activity", "activity_name" to "次数限制判断", "activity_state" to "不允许制作")
                        stateLiveData.postValue(
                            AIFaceSwapState(
                                kickOffReason = "可能原因：网络波动较大",
                                resultUrls = ArrayList(),
                                resultUrl = null,
                                coverUrl = null,
                                status = 3
                            )
                        )
                        return@launch
                    }
                }
            }
            trackEvent("app_activity", "activity_name" to "次数限制判断", "activity_state" to "允许制作")

            val apiType: String
            val swapResult: AIFaceRequestSwapResult?
            if (templateData.categoryId == "61"
                || templateData.categoryId == "31"
            ) {
                apiType = "videoBatchSwapFace"
                swapResult = repository.batchSwapFace(
                    apiType, templateData.mainId.toString(), userImgUrls
                )
            } else {
                apiType = "videoSwapFace"
                swapResult = repository.swapFace(
                    apiType, templateData.mainId.toString(), userImgUrls[0]
                )
            }

            "0228真页面首页重构+接入新功能：FaceSwapViewModel::startSwap api result: $swapResult"

            if (swapResult == null || !swapResult.success) {
                stateLiveData.postValue(
                    AIFaceSwapState(
                        kickOffReason =
                        when {
                            // Message "10006" gets its own reason text; any other failure shows
                            // the code, or an empty string when there is none.
                            swapResult?.message == "10006" -> {
                                trackEvent("app_activity", "activity_name" to "次数限制判断", "activity_state" to "次数已用完")
                                "今日次数已用完"
                            }
                            else -> {
                                swapResult?.code ?: ""
                            }
                        },
                        resultUrls = ArrayList(),
                        resultUrl = null,
                        coverUrl = null,
                        status = 3
                    )
                )
            } else {
                // Waits one second before the first poll.
                delay(1000L)
                checkState(swapResult, apiType)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both handlers are set from outside and may be null, so each is destroyed only if
        // assigned.
        rewardAdHandler?.destroy()
        interstitialAdHandler?.destroy()
    }

    var rewardAdHandler: XYAdHandler? = null
    var interstitialAdHandler: XYAdHandler? = null
}
