/*
 * Runs the setup that belongs only to the app's main process, and ShowApplication builds it only
 * when the process name equals the package name. It registers the activity listeners, swaps in a
 * fresh notification-close receiver, enables local push and schedules the widget starter when a
 * stored flag is false, and queues a home-shortcut update on the IO dispatcher. initMainProcess is
 * meant to be called once per process, though the receiver swap keeps a repeated call from leaving
 * two receivers registered.
 */
package com.eltaria.callshow.application

import android.app.Application
import android.content.IntentFilter
import callshow.common.function.shortcut.ShortcutManagerHelper
import com.eltaria.callshow.application.part.ActivityLifecycle
import com.eltaria.push.LocalPushManager
import com.eltaria.push.notify.NotificationCloseReceiver
import unnamed.ActivityLifecycleHandler
import unnamed.ActivityLifecycleTracker2
import unnamed.AppContextHolder
import unnamed.AppDispatchers
import unnamed.AppListenerRegistry
import unnamed.CoroutineLauncher
import unnamed.EmptyCoroutineScope
import unnamed.MmkvStore2
import unnamed.RomPermissionManager
import unnamed.StringDecoder
import unnamed.TaskScheduler
import unnamed.WidgetServiceStarter

class MainProcessApplication(application: Application) : AppContextHolder(application) {

    /**
     * Created on first access inside initMainProcess and kept for this object's lifetime, so the
     * registry holds this one listener instance.
     */
    private val activityLifecycle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityLifecycle() }

    //主进程初始化
    fun initMainProcess() {

        RomPermissionManager.appContext = application

        //注册 Activity 监听
        AppListenerRegistry.register(activityLifecycle)
        AppListenerRegistry.register(ActivityLifecycleHandler())

        // 注册通知关闭的广播接收者
        val context = application

        // 尝试取消注册广播接收器
        NotificationCloseReceiver.instance?.let {
            try {
                context.unregisterReceiver(it)
                NotificationCloseReceiver.instance = null
            } catch (e: Exception) {
                // ignored
            }
        }

        val filter = IntentFilter().apply {
            addAction("com.xm.notify.CLOSE_NOTIFY")
        }
        val newNotificationCloseReceiver = NotificationCloseReceiver()
        NotificationCloseReceiver.instance = newNotificationCloseReceiver
        context.registerReceiver(newNotificationCloseReceiver, filter)

        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker2())

        // The default is true when the key is absent, so push enabling and the delayed widget task
        // run only once false has been stored under this key.
        val flagEnabled = MmkvStore2.getBoolean(StringDecoder.decode(""), true)
        if (!flagEnabled) {
            LocalPushManager.setEnabled(application, true)
            TaskScheduler.schedule(WidgetServiceStarter, 10000L)
        }

        // The shortcut update runs on the IO dispatcher, so initMainProcess returns without
        // waiting for it.
        CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE, AppDispatchers.io) {
            ShortcutManagerHelper.startUpdateHomePinShortcutTask(application)
        }
    }
}
