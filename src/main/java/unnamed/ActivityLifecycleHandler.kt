/*
 * Sends analytics when certain activities start. For the main activity it reports the current tab
 * name. For either launch activity it reports an event whose type depends on a cached boolean flag
 * (default true), then clears that flag. The paused, stopped and destroyed callbacks are empty.
 */
package unnamed

import android.app.Activity

import com.eltaria.callshow.main.MainActivity
import com.eltaria.callshow.module.launch.LaunchActivity
import com.eltaria.callshow.module.launch.LaunchAdActivity

class ActivityLifecycleHandler : AppListenerRegistry.ActivityListener {
    override fun onActivityStarted(activity: Activity?) {
        if (activity is MainActivity) {
            val currentTab = activity.binding.mainTabView.mCurrentTabName
            EventTracker.trackEventTwoProps(
                currentTab,
                StringDecoder.decode("")
            )
        } else if (activity is LaunchActivity || activity is LaunchAdActivity) {
            // The type branch reads the flag before it is cleared below, so an unset key counts as
            // true and the event reports the value in place at this start.
            EventTracker.trackEventDefaults(
                StringDecoder.decode(""),
                type = if (CacheStore.getBoolean(
                        StringDecoder.decode(""),
                        true
                    )
                ) StringDecoder.decode("") else StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
            // Writes false only while the flag is true, so every later launch-screen start takes
            // the other type branch.
            if (CacheStore.getBoolean(
                    StringDecoder.decode(""),
                    true
                )
            ) {
                CacheStore.mmkv.encode(
                    StringDecoder.decode(""),
                    false
                )
            }
        }
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }
}
