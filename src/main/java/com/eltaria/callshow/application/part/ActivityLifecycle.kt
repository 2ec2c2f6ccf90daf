/*
 * Decides on each activity resume whether to open a routed screen after the app has been away long
 * enough. onActivityPaused records the time of the latest pause. onActivityResumed compares the
 * time since then with a threshold of 5 or 10 seconds chosen by A/B value 752. Navigation also
 * needs a ready channel, a resumed activity named in the allowed list and the allowLaunchAd flag.
 * Three global flags (lifecycleCheckEnabled, allowLaunchAd and FlagHolder2.flag) each let other
 * code suppress a single resume's check, and the flags are reset by this listener.
 * MainProcessApplication registers it through AppListenerRegistry.
 */
package com.eltaria.callshow.application.part

import android.app.Activity
import callshow.common.function.ab.CommonABTestManager
import unnamed.AppListenerRegistry
import unnamed.CommonUtils
import unnamed.ConsentManager
import unnamed.DeviceInfoHelper
import unnamed.EventPoster
import unnamed.FlagHolder2
import unnamed.StringDecoder
import unnamed.StringUtils2

class ActivityLifecycle : AppListenerRegistry.ActivityListener {
    /**
     * -1 means no pause has been seen yet, so the first resume after start never navigates.
     */
    private var lastPausedTime = -1L
    private val logTag = StringDecoder.decode("")

    /**
     * Both flags are global and onActivityResumed sets them back to true, so writing false affects
     * only the next qualifying resume.
     */
    companion object {
        //为 false 时跳过一次 onActivityResumed 的检查
        var lifecycleCheckEnabled: Boolean = true
        //为 false 时本次不跳转
        var allowLaunchAd: Boolean = true
    }

    /**
     * These entries are compared with Activity.localClassName, which is the class name relative to
     * the app package.
     */
    private val allowLaunchAdActivityNames: ArrayList<String> by lazy {
        arrayListOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    private val allowLaunchAdShowUserGuideActivityNames: ArrayList<String> by lazy {
        arrayListOf(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    /**
     * A pause of any activity, including switches between the app's own screens, moves this
     * timestamp, so the gap is always measured from the latest pause.
     */
    override fun onActivityPaused(activity: Activity?) {
        lastPausedTime = System.currentTimeMillis()
    }

    override fun onActivityResumed(activity: Activity?) {
        if (lifecycleCheckEnabled) {
            StringUtils2.checkDecodedThree("", "", "")
            if (!FlagHolder2.flag) {
                val currentTimeMillis = System.currentTimeMillis()
                val showUserGuide = allowLaunchAdShowUserGuideActivityNames.contains(activity?.localClassName)
                val mainActivityAB = StringDecoder.decode("") == activity?.localClassName
                activity?.let {
                    if (lastPausedTime != -1L) {
                        // An empty A/B value gives 5000 and any other value gives 10000. For
                        // example, a pause at 0 and a resume at 7000 navigates only when the value
                        // is empty.
                        var time = 5000L

                        if (CommonABTestManager.getValue(752) == "") {
                            time = 5000L
                        } else {
                            time = 10000L
                        }
                        StringUtils2.checkDecodedFour("", "", "", "")
                        // The comparison is strict, so a gap exactly equal to the threshold does
                        // not navigate.
                        if (currentTimeMillis - lastPausedTime >
                            time &&
                            DeviceInfoHelper.isChannelReady() &&
                            allowLaunchAdActivityNames.contains(it.localClassName) &&
                            allowLaunchAd
                        ) {
                            logTag + StringDecoder.decode("")
                            // The two boolean extras tell the target whether the resumed activity
                            // is in the guide list and whether it matches the single decoded name.
                            CommonUtils.navigateWithParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") to showUserGuide,
                                StringDecoder.decode("") to mainActivityAB
                            )

                            // Passing 0 for both animations makes the switch to the routed screen
                            // appear without a transition.
                            it.overridePendingTransition(0, 0)
                        } else {
                            // Any resume that reaches this check but does not navigate re-arms
                            // allowLaunchAd.
                            allowLaunchAd = true

                            // Events are posted only for activities in the guide list, and the
                            // consent counter is reported only when the activity is not the
                            // matching single name.
                            if (showUserGuide) {
                                if (mainActivityAB) {
                                    EventPoster.postString(StringDecoder.decode(""), "")
                                } else {
                                    ConsentManager.Counter.report(true)
                                    EventPoster.postString(StringDecoder.decode(""), "")
                                }
                            }
                        }
                    }
                }
            } else {
                FlagHolder2.flag = false
            }
        } else {
            // A false value skipped this one resume; resetting it restores the check for the next
            // one.
            lifecycleCheckEnabled = true
        }
    }

    /**
     * Stop and destroy need no work, because only pause and resume feed the decision.
     */
    override fun onActivityStopped(activity: Activity?) {

    }


    override fun onActivityDestroyed(activity: Activity?) {
    }
}
