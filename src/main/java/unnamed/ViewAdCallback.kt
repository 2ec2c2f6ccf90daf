/*
 * Ad callback that shows the container and runs onLoadSuccess when an ad loads; on close, either
 * failure, show failure or video finish it runs onLoadFail and hides the container.
 */
package unnamed

import android.view.ViewGroup

class ViewAdCallback(
    private val container: ViewGroup,
    private val onLoadSuccess: () -> Unit,
    private val onLoadFail: () -> Unit,
    ) : AdHelper.AdCallbackAdapter() {

    override fun onAdLoaded() {
        // The container becomes visible before onLoadSuccess runs, and the superclass is told
        // last.
        container.setVisible()
        onLoadSuccess()
        super.onAdLoaded()

    }

    override fun onAdClosed() {
        // Every ending path calls the superclass first, then onLoadFail, then hides the container,
        // so a normal close counts as a failure too.
        super.onAdClosed()
        onLoadFail()
        container.setGone()
    }

    override fun onAdFailed(reason: String?) {
        super.onAdFailed(reason)
        onLoadFail()
        container.setGone()
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        onLoadFail()
        container.setGone()
    }

    override fun onVideoFinish() {
        // A finished video also ends in onLoadFail and a hidden container.
        super.onVideoFinish()
        onLoadFail()
        container.setGone()
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo2?) {
        super.onAdShowFailed(errorInfo)
        onLoadFail()
        container.setGone()
    }
}
