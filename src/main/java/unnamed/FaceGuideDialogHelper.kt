/*
 * Decides which face-guide dialog to open each time showGuideIfNeeded runs, reading two MMKV keys:
 * a flag for whether the new-user reward ad was shown and the timestamp of the last guide dialog.
 * Without that flag the new-user dialog opens with source 3. With it, the first showing of a day
 * opens the new-user dialog with source 4, and later showings open the template dialog. The
 * shouldShowGuide flag is cleared after every call, so ad 80016 is loaded only when the template
 * dialog is chosen on the instance's first call.
 */
package unnamed

import com.blankj.utilcode.util.ActivityUtils
import java.util.Calendar

/**
 * [FaceGuideDialogHelper] 是一个辅助类，用于管理换脸引导弹框的展示逻辑。
 * 该类根据是否已展示过新用户激励广告以及上次展示弹窗的时间，
 * 来决定展示新用户弹窗还是模板弹窗，并在首次展示模板弹窗时加载广告。
 */
class FaceGuideDialogHelper {

    // 初始为 true，确保第一次展示时执行弹窗逻辑
    @JvmField
    var shouldShowGuide = true

    /**
     * 根据当前状态决定是否展示不同的弹窗。
     * 未展示过新用户激励广告或今天尚未展示过弹窗时展示新用户弹窗，否则展示模板弹窗；
     * 首次调用时还会加载广告。
     */
    fun showGuideIfNeeded() {
        // 满足条件时才处理引导弹窗
        if (DeviceInfoHelper.isChannelReady()) {
            // 检查是否已展示过新用户激励广告
            if (MmkvStore2.getBoolean("key_is_show_face_new_user_reward_ad", false)) {
                // 获取上次展示弹窗的时间
                val lastShownTimestamp = MmkvStore2.getLong("key_last_show_face_guide_dialog_timestamp", 0L)
                val currentCalendar = Calendar.getInstance()
                // Example: at 15:00 a timestamp stored yesterday is below today's start-of-day
                // value, so the new-user dialog opens, while a timestamp from 09:00 today is not.
                val startOfDayMillis = CommonUtils.getStartOfDayMillis(currentCalendar)


                if (lastShownTimestamp < startOfDayMillis) {
                    // 如果上次展示弹窗的时间早于今天的开始时间
                    showNewUserDialog(4)  // 展示新用户弹窗
                } else if (shouldShowGuide) {
                    // 首次调用时展示弹窗并加载广告
                    CommonUtils.navigateTo("/aiface/FaceTemplateDialog")

                    // 加载广告并设置回调
                    val topActivity = ActivityUtils.getTopActivity()
                    AdHelper.loadAdWithoutContainer(
                        topActivity,
                        "80016", FaceGuideAdCallback()
                    )
                } else {
                    // 否则只展示弹窗
                    CommonUtils.navigateTo("/aiface/FaceTemplateDialog")
                }
            } else {
                // 未展示过新用户激励广告，展示新用户引导弹窗
                showNewUserDialog(3)
            }

            // 更新上次展示弹窗的时间
            MmkvStore2.mmkv.encode("key_last_show_face_guide_dialog_timestamp", System.currentTimeMillis())
        }
        // Cleared even when the channel is not ready, so later calls skip the ad load unless the
        // flag is set again.
        shouldShowGuide = false  // 更新标志
    }

    /**
     * 展示新用户弹窗并传递相关参数来决定弹窗类型。
     *
     * 导航到指定的路由，并传递 `fromSource` 参数。
     *
     * @param fromSource 用户从哪个入口来到此页面的标识
     */
    fun showNewUserDialog(fromSource: Int) {
        // 使用 CommonUtils.navigateWithParams 直接传递 fromSource 参数
        CommonUtils.navigateWithParams("/aiface/FaceNewUserDialog", Pair("fromSource", fromSource))
    }

    /**
     * [FaceGuideAdCallback] 是一个继承 [AdHelper.AdCallbackAdapter] 的类，
     * 用于接收广告加载过程中的回调事件。[onAdFailed]、
     * [onAdShowFailed] 和 [onAdClosed] 均为空实现。
     */
    class FaceGuideAdCallback : AdHelper.AdCallbackAdapter() {

        /**
         * 当广告加载失败时调用的回调方法。
         *
         * @param errorMessage 错误信息，包含广告失败的原因。
         */
        override fun onAdFailed(errorMessage: String?) {
            // 空实现
        }

        /**
         * 当广告显示失败时调用的回调方法。
         *
         * @param error 广告错误对象，包含错误的详细信息。
         */
        override fun onAdShowFailed(error: AdError2?) {
            // 空实现
        }

        /**
         * 当广告关闭时调用的回调方法。
         */
        override fun onAdClosed() {
            // 空实现
        }
    }
}
