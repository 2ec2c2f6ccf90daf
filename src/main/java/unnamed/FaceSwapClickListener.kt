/*
 * Handles the retry button on FaceSwapActivity. It logs the click and builds an ad handler for
 * request 80109, wired to the activity's view model and error callback. It stores the handler on
 * the view model and loads it only when a readiness check passes.
 */
package unnamed

import unnamed.Tracker as XyEventTrackUtils
import android.view.View
import com.eltaria.aiface.activity.FaceSwapActivity
import com.eltaria.aiface.activity.SwapErrorCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xiang.yun.common.base.common.ad.XYAdRequest

/**
 * 重试按钮点击
 */
class FaceSwapClickListener(@JvmField val activity: FaceSwapActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        //埋点
        XyEventTrackUtils.trackEvent(
            "app_activity",
            "activity_name" to "次数限制判断",
            "activity_state" to "点击重试"
        )
        val viewModel = activity.viewModel
        val errorCallback = SwapErrorCallback(activity)
        val interstitialAdHandler = AdLoader.createAdHandler(
            activity,
            XYAdRequest("80109"),
            null,
            RewardAdCallback(activity, viewModel, errorCallback)
        )
        // The handler is stored even when it is null, replacing whatever the view model held
        // before.
        viewModel.interstitialAdHandler = interstitialAdHandler
        if (interstitialAdHandler !== null && StringUtils2.isHandlerReady(
                "EUZYWkMI",
                interstitialAdHandler
            )
        ) {
            interstitialAdHandler.load()
        }
        // Click tracking runs last, whether or not the ad was loaded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
