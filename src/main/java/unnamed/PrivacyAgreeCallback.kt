package unnamed

import com.eltaria.callshow.module.launch.LaunchActivity

/** Carries the launch on once the privacy terms are agreed (status 0 shown, 1 agreed, 2 refused). */
class PrivacyAgreeCallback(
    @JvmField val launchTask: LaunchActivity.LaunchTask,
    @JvmField val activity: LaunchActivity,
) : AgreeCallback {

    fun notifyStatus(status: Int) {
        ConfigStore2.logEvent("PrivacyAgree", status.toString())
        if (status == 2) activity.finish()
    }

    /** The same steps LaunchActivity takes when consent was given before. */
    fun proceed() {
        AppBootstrap.onAppStart()
        AccountState.setAuthenticated(true)
        AppBootstrap.bindPrivacyInitializer(ImeiPermissionResponse(launchTask))
        ReferrerTracker.trackReferrer(activity)
    }
}
