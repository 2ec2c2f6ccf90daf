/*
 * Toggles an ad container's visibility from ad lifecycle callbacks. The container is shown when an
 * ad loads and hidden on close, load failure, either show-failure overload or video end, and every
 * override also calls the base adapter.
 */
package unnamed

import android.view.ViewGroup

/**
 * 广告监听器。
 * 广告加载成功后显示容器，关闭/失败/视频结束时隐藏容器。
 *
 * @param container 广告内容所在的容器。
 */
class AdBannerListener(private val container: ViewGroup) : AdHelper.AdCallbackAdapter() {
    override fun onAdClosed() {
        super.onAdClosed()
        CommonUtils.setGone(container)
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        CommonUtils.setGone(container)
    }

    override fun onAdLoaded() {
        // The container becomes visible before super.onAdLoaded() runs, so it is already shown
        // when the base handling executes.
        CommonUtils.setVisible(container)
        super.onAdLoaded()
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        CommonUtils.setGone(container)
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
        CommonUtils.setGone(container)
    }

    override fun onAdShowFailed(lw: ErrorInfo2?) {
        super.onAdShowFailed(lw)
        CommonUtils.setGone(container)
    }
}
