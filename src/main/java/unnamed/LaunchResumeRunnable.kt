/*
 * Decides whether the launch screen moves on. If the channel is ready or the activity is resumed,
 * it launches the target and finishes. Otherwise it only sets the pending-exit flag.
 */
package unnamed

import androidx.lifecycle.Lifecycle

import com.eltaria.callshow.module.launch.LaunchActivity

class LaunchResumeRunnable(
    private val activity: LaunchActivity
) : Runnable {
    override fun run() {
        val channelReady = DeviceInfoHelper.isChannelReady()
        when {
            channelReady -> activity.launchTargetAndFinish()
            // Example: channel not ready and state STARTED, which is below RESUMED, so only
            // pendingStartupExit becomes true.
            !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> {
                activity.pendingStartupExit = true
            }
            else -> activity.launchTargetAndFinish()
        }
    }
}
