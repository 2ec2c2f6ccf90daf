/*
 * Decides whether the user must see a privacy agreement before the launch flow goes on, and stores
 * the answer. checkPrivacy is the entry point. A restricted session hands the activity and
 * callback to SessionManager. An agreement already held proceeds at once. Otherwise a cached
 * token, or a fresh config fetch, decides between agreeing silently and calling showPrivacyDialog.
 * The dialog is one of five branded dialogs, picked by the configured app version, or a generic
 * agreement dialog for any other version. Agreeing persists the flag and calls updateState.
 * updateState replays queued tracker and ad events only when active turns from true to false. One
 * lazily created instance is shared through getInstance.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import callshow.common.dialog.privacy.BasePrivacyDialog
import callshow.common.dialog.privacy.HezexinPrivacyDialog
import callshow.common.dialog.privacy.LonglongPrivacyDialog
import callshow.common.dialog.privacy.ShuhongPrivacyDialog
import callshow.common.dialog.privacy.TanfengPrivacyDialog
import callshow.common.dialog.privacy.ZhenzhenPrivacyDialog
import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.callshow.module.launch.LaunchActivity
import com.xiang.yun.privacyAgreement.PrivacyAgreementDialog
import java.util.Objects

class PrivacyManager {

    /**
     * Source of the cached token and login state that steer checkPrivacy; taken once, when this
     * object is built.
     */
    @JvmField
    var config: ConfigManager = ConfigManager.getInstance()
    /**
     * In-memory copy of the stored agreement flag; it is loaded in init and changed only by
     * setPrivacyAgreed, and checkPrivacy proceeds at once when it is true.
     */
    @JvmField
    var privacyAgreed: Boolean
    /**
     * Filled by loadDeviceId, which also persists a generated id when the store has none.
     */
    @JvmField
    var deviceId: String? = null
    /**
     * Authorization state from the previous updateState call; it starts false, and only a
     * true-to-false change triggers the replay work.
     */
    @JvmField
    var active = false
    /**
     * Preference store opened in init; it holds the agreement flag and the device id.
     */
    @JvmField
    var prefs: PreferenceStore3

    /**
     * Opens the preference store and loads the persisted agreement flag, which is false when it
     * was never written.
     */
    init {
        val preferences = PreferenceStore3(
            AppBootstrap2.getApp(),
            StringDecoder.decode("")
        )
        prefs = preferences
        privacyAgreed = preferences.sharedPreferences.getBoolean(
            StringDecoder.decode(""),
            false
        )
        preferences.sharedPreferences.getString(
            StringDecoder.decode(""),
            ""
        )
    }

    fun getStatus(): Int {
        val current = AppBootstrap2.appConfig
        return 0
    }

    /**
     * Asks SessionManager for access first. A true result parks the activity and callback on the
     * manager, but only while no logout is pending and the manager is enabled, and shows nothing.
     * A false result shows a dialog and reports status 0 when it is shown, 1 on agree and 2 on
     * disagree.
     */
    fun showPrivacyDialog(activity: Activity, agreeCallback: AgreeCallback) {
        SessionManager.getInstance()
            .checkAccess(object : ResultCallback7 {
                public override fun onCompleted() {
                }

                public override fun onResult(value: Boolean) {
                    if (value) {
                        val manager = SessionManager.getInstance()
                        if (!manager.logoutPending && manager.enabled) {
                            manager.topActivity = activity
                            manager.pendingDialog = agreeCallback
                        }
                        return
                    }
                    // The callback must be a PrivacyAgreeCallback whose launchTask is a
                    // LaunchActivity.LaunchTask; another type makes the cast throw, and a null
                    // task fails requireNonNull.
                    val result = agreeCallback as PrivacyAgreeCallback
                    val launchTask = LaunchActivity.LaunchTask::class.java.cast(result.launchTask)
                    Objects.requireNonNull(launchTask)
                    val prefKeys = PrefKeys
                    val config = ConfigStore.getInstance().config
                    var privacyDialog: BasePrivacyDialog<*>? = null
                    val appName = config?.getAppVersion()
                    // The five known app versions get a branded dialog hosted in the launch task's
                    // activity; any other value, including a null config, falls through to the
                    // generic agreement dialog.
                    if (appName == PrefKeys.prefKeyThree || appName == PrefKeys.prefKeyOne || appName == PrefKeys.prefKeyFour || appName == PrefKeys.prefKeyFive || appName == PrefKeys.prefKeyTwo) {
                        result.notifyStatus(0)
                        val listener =
                            PrivacyCallback({ value ->
                                if (value) {
                                    setPrivacyAgreed()
                                    this@PrivacyManager.updateState(false, true)
                                    result.notifyStatus(1)
                                    result.proceed()
                                } else {
                                    result.notifyStatus(2)
                                    ActivityUtils.finishAllActivities()
                                }
                            })
                        EventReporter.report(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        val supportFragmentManager =
                            launchTask.activity.supportFragmentManager
                        val appVersion = ConfigStore.getInstance().config?.getAppVersion()
                        // The version is read a second time here; if it no longer matches any of
                        // the five, privacyDialog stays null and the ?. calls below show nothing.
                        if (appVersion == PrefKeys.prefKeyTwo) {
                            privacyDialog = HezexinPrivacyDialog()
                        } else if (appVersion == PrefKeys.prefKeyOne) {
                            privacyDialog = ZhenzhenPrivacyDialog()
                        } else if (appVersion == PrefKeys.prefKeyFour) {
                            privacyDialog = LonglongPrivacyDialog()
                        } else if (appVersion == PrefKeys.prefKeyThree) {
                            privacyDialog = ShuhongPrivacyDialog()
                        } else if (appVersion == PrefKeys.prefKeyFive) {
                            privacyDialog = TanfengPrivacyDialog()
                        }
                        privacyDialog?.listener = listener
                        privacyDialog?.show(
                            supportFragmentManager,
                            StringDecoder.decode("")
                        )
                    } else {
                        // Generic path: unlike the branded one, declining only reports 2 and
                        // leaves the activities open.
                        val agreementDialog = PrivacyAgreementDialog(activity)
                        result.notifyStatus(0)
                        agreementDialog.onAgree = Runnable {
                            setPrivacyAgreed()
                            this@PrivacyManager.updateState(
                                false,
                                true
                            )
                            result.notifyStatus(1)
                            result.proceed()
                        }
                        agreementDialog.onDisagree = Runnable {
                            result.notifyStatus(
                                2
                            )
                        }
                        agreementDialog.show()
                        StatsRecorder.record(1)
                        EventLogger.Holder.INSTANCE.log(
                            StringDecoder.decode(""),
                            null,
                            getInstance().loadDeviceId()
                        )
                    }
                }
            })
    }

    /** The agreement as stored at an earlier launch. */
    val agreedBefore: Boolean
        get() = prefs.sharedPreferences.getBoolean(StringDecoder.decode(""), false)

    /**
     * True when no app config is loaded or its timeoutMs is 0. checkPrivacy then lets a logged-out
     * user skip the dialog, while a logged-in user, or any user when this is false, sees it.
     */
    val isPrivacyPending: Boolean
        get() {
            val current = AppBootstrap2.appConfig
            return current == null || current.timeoutMs == 0
        }

    /**
     * Work runs only when active changes from true to false; any other call just stores the new
     * value. Example: with active true, updateState(false, true) replays and clears the queued
     * tracker events, then the queued ad events. It flushes the report sender and finally fetches
     * config unless a stored flag is already set.
     */
    fun updateState(isAuthorized: Boolean, needUpdateConfig: Boolean) {
        val oldActive = active
        active = isAuthorized
        if (oldActive && !active) {
            val config = AnalyticsTracker.LocationConfig
            val tracker = AnalyticsTracker.InstanceHolder.INSTANCE
            if (!isAuthorized) {
                val app = DeviceIds.getAndroidId(AppBootstrap2.getApp())
                tracker.deviceId = app
                tracker.superProperties = tracker.buildDeviceInfo()
                val pendingEvents = tracker.pendingEvents
                if (pendingEvents != null) {
                    // Iteration and clear() both run under the queue's lock, so code that adds
                    // under the same lock cannot insert an event between the replay and the clear,
                    // which would lose it.
                    synchronized(pendingEvents) {
                        val i = pendingEvents.iterator()
                        while (i.hasNext()) {
                            val event = i.next()
                            tracker.track(event.type, event.name, event.properties)
                        }
                        pendingEvents.clear()
                    }
                }
            }
            val manager = AdStatsManager.getInstance(AppBootstrap2.getApp())
            if (!isAuthorized) {
                val pendingEvents = manager.pendingEvents
                if (pendingEvents != null) {
                    val iterator = pendingEvents.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        manager.trackEvent(item.eventName, item.eventData)
                    }
                    pendingEvents.clear()
                }
                ReportSender.getInstance(manager.appContext)
                    .sender
                    .flush()
            }
            // The config fetch runs only when the caller asks for it and the stored flag is still
            // false; the listener ignores the result.
            if (needUpdateConfig) {
                val store =
                    ConfigManager.getInstance().prefsStore
                if (!store.sharedPreferences.getBoolean(
                        StringDecoder.decode(""),
                        false
                    )
                ) {
                    ConfigManager.getInstance().fetchConfig(object : ResultListener {
                        public override fun onEvent(result: ConfigBean) {
                        }
                    }, true)
                }
            }
        }
    }

    /**
     * Reads the stored id; when it is missing or empty, a new one is generated and committed
     * synchronously, so later calls and later launches return the same id.
     */
    fun loadDeviceId(): String? {
        deviceId = prefs.sharedPreferences.getString(
            StringDecoder.decode(""),
            ""
        )
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator.newId()
            val key = StringDecoder.decode("")
            val editor = prefs.sharedPreferences.edit()
            editor.putString(key, deviceId)
            editor.commit()
        }
        return deviceId
    }

    /**
     * Order of checks: a restricted session parks the request, and a flag already agreed proceeds
     * without any UI. With a cached token the decision is made at once; without one it waits for a
     * config fetch. Example: no cached token, and the fetch returns loggedIn false while
     * isPrivacyPending is true. The agreement is then stored silently and the launch proceeds.
     */
    fun checkPrivacy(activity: Activity, agreeCallback: AgreeCallback) {
        if (SessionManager.getInstance().restricted) {
            val manager = SessionManager.getInstance()
            if (!manager.logoutPending && manager.enabled) {
                manager.topActivity = activity
                manager.pendingDialog = agreeCallback
            }
            return
        }
        if (privacyAgreed) {
            val result = agreeCallback as PrivacyAgreeCallback
            result.proceed()
            return
        }
        // Precondition: the app config must already be set, or requireNonNull throws.
        Objects.requireNonNull(AppBootstrap2.appConfig)
        if (!TextUtils.isEmpty(config.cachedToken)) {
            if (this.isPrivacyPending) {
                if (!config.isLoggedIn) {
                    this.setPrivacyAgreed()
                    val result = agreeCallback as PrivacyAgreeCallback
                    result.proceed()
                } else {
                    showPrivacyDialog(activity, agreeCallback)
                }
            } else {
                showPrivacyDialog(activity, agreeCallback)
            }
        } else {
            config.fetchConfig(object : ResultListener {
                public override fun onEvent(result: ConfigBean) {
                    if (this@PrivacyManager.isPrivacyPending) {
                        if (result.loggedIn) {
                            showPrivacyDialog(activity, agreeCallback)
                        } else {
                            this@PrivacyManager.setPrivacyAgreed()
                            val value = agreeCallback as PrivacyAgreeCallback
                            value.proceed()
                        }
                    } else {
                        showPrivacyDialog(activity, agreeCallback)
                    }
                }
            }, false)
        }
    }

    /**
     * Updates the in-memory flag and commits the stored one synchronously, so a process killed
     * right after the user agrees still finds the flag set at the next launch.
     */
    fun setPrivacyAgreed() {
        privacyAgreed = true
        val key = StringDecoder.decode("")
        val editor = prefs.sharedPreferences.edit()
        editor.putBoolean(key, true)
        editor.commit()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: PrivacyManager? = null

        /**
         * Returns the shared instance, creating it under the class lock on first use.
         */
        @JvmStatic
        fun getInstance(): PrivacyManager {
            var result = instance
            if (result == null) {
                synchronized(PrivacyManager::class.java) {
                    if (result == null) {
                        result = PrivacyManager()
                        instance = result
                    }
                }
            }
            return result!!
        }
    }
}
