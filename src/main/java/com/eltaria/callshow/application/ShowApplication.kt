/*
 * Sets up the application in every process it starts in. attachBaseContext first initializes MMKV,
 * then ARouter and the Alive and Noya SDKs. onCreate wires global holders, the local database and
 * the refresh-layout defaults, then broadcasts a dismiss action to CallReceiver. Only in the main
 * process does it run MainProcessApplication.initMainProcess; other processes get a per-process
 * WebView data directory. Last, it starts the accessibility service when the system reports it
 * enabled but not running.
 */
package com.eltaria.callshow.application

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.eltaria.base.ext.AppEx
import com.eltaria.base.util.CommonApp
import com.eltaria.callmodule.call.CallReceiver
import com.eltaria.callmodule.data.local.ObjectBox
import com.eltaria.callshow.bean.SdkType
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.norvarix.wxshow.service.WxShowAccessibilityService
import com.ut.il.s.nt
import unnamed.ApplicationHolder
import unnamed.AppUtils2
import unnamed.DeviceInfoHelper
import unnamed.NetworkFilter
import unnamed.RefreshHeaderHolder
import unnamed.RootChecker
import unnamed.SdkBootstrap
import unnamed.ServerPush
import unnamed.SharedHolder
import unnamed.StringChecker
import unnamed.StringDecoder

class ShowApplication:AppEx(){

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MMKV is initialized before any other setup, here or in onCreate.
        MMKV.initialize(base)

        nt.sk(StringDecoder.decode(""))
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        CommonApp.getInstance()
        if (NetworkFilter.enabled) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        // These two SDK types start in attachBaseContext, while Wake and Scene start later in
        // onCreate, after super.onCreate.
        SdkBootstrap.init(this, SdkType.Alive)
        SdkBootstrap.init(this, SdkType.Noya)
    }

    override fun onCreate() {
        super.onCreate()
        RootChecker.checkCommand = StringDecoder.decode("")
        CommonApp.getInstance().application = this
        val dataHeader = ServerPush.dataHeader
        SdkBootstrap.init(this, SdkType.Wake)
        SdkBootstrap.init(this, SdkType.Scene)
        ApplicationHolder.application = this
        ObjectBox.init(this)
        StringChecker.externalFilesDir = getExternalFilesDir(null)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderHolder)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(SharedHolder.INSTANCE)

        //向通话监听广播接收器发送广播
        val mainProcessApplication = let {
            // This broadcast goes out from every process that runs onCreate, because it comes
            // before the main-process check.
            val intent = Intent(this, CallReceiver::class.java)
            intent.action = CallReceiver.dismissCallAction
            sendBroadcast(intent)
            //多进程 判断是否主进程
            val processName = AppUtils2.getProcessName(this)
            var mainApplication: MainProcessApplication? = null
            // An empty process name matches neither branch, so that process gets no main-process
            // setup and no WebView suffix.
            if (!TextUtils.isEmpty(processName)) {
                if (processName == packageName) {
                    mainApplication = MainProcessApplication(this)
                } else {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
                        // From Android P, WebView does not allow several processes to share one
                        // data directory, so each non-main process uses its own name as the
                        // suffix.
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
            }
            mainApplication
        }
        // The value is null in every process except the main one, so the safe call runs
        // main-process setup only there.
        mainProcessApplication?.initMainProcess()
        // 判断是否已经开启无障碍辅助功能
        if (DeviceInfoHelper.isAccessibilityServiceEnabled(
                this, WxShowAccessibilityService::class.java,
            ) &&
            !DeviceInfoHelper.isServiceRunning(
                this,
                WxShowAccessibilityService::class.java.canonicalName,
            )
        ) {
            // The service is started only when it is enabled in the system settings and is not
            // already running.
            val intent = Intent(this, WxShowAccessibilityService::class.java)
            try {
                this.startService(intent)
            } catch (e: IllegalStateException) {
                // a process started in the background may not start a service; the system binds it when it may
                e.printStackTrace()
            }
        }

    }

}
