/*
 * Runs a launch sequence for an activity. loadData either hands a cached or synthetic
 * DeviceActivateBean to a LoginCallback, or registers that callback with ConfigManager and
 * schedules a refresh. fetchRemoteConfig, fetchFlag and checkPermissionFlow chain in that order,
 * and each moves on to the next on both success and failure, so one failed request does not stop
 * the chain before checkState. AccountState is the shared state: fetchRemoteConfig writes
 * remoteFlag, fetchFlag writes the login value, and checkPermissionFlow reads it. activity is
 * lateinit, so it must be assigned before initialize, fetchFlag or checkPermissionFlow touch it.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse

/**
 * 应用启动流程基类。
 * 负责拉取配置、获取远程标识，并将结果交给 [checkState] 处理。
 *
 * 使用方式：
 * 1. 实现 [checkState] 处理获取到的标识。
 * 2. 调用 [loadData] 启动流程。
 */
abstract class BaseLaunchTask {
    /** 启动流程所在的 Activity。 */
    lateinit var activity: AppCompatActivity

    companion object {
        /**
         * 执行启动初始化：未登录时延迟执行初始化任务，
         * 控制器存在时上报信息并绑定上下文。
         */
        @JvmStatic
        fun initialize(task: BaseLaunchTask) {
            // ApplicationInitTask is scheduled 1000 ms later only when AccountState reports no
            // login; the controller block below runs either way.
            if (!AccountState.isLoggedIn()) {
                TaskScheduler.postDelayed(ApplicationInitTask(task), 1000)
            }
            // This block is skipped entirely when appController is null. Otherwise an event is
            // uploaded with the current token and login state, NetworkResponseHandler receives the
            // response for this task, and the application context is attached.
            AppBootstrap.appController?.let {
                it.uploadEvent(
                    task.activity.applicationContext,
                    false,
                    AccountState.getToken(),
                    AccountState.isLoggedIn(),
                    NetworkResponseHandler(task),
                )
                AppBootstrap.appController?.attachContext(task.activity.applicationContext)
            }
        }
    }

    /**
     * 根据获取到的标识执行后续流程。
     * 子类必须实现此方法。
     */
    abstract fun checkState(loggedIn: Boolean)

    /** 启动流程的入口方法：获取配置结果并交给回调处理。 */
    open fun loadData() {
        ConfigStore2.log(StringDecoder.decode(""), StringDecoder.decode(""))
        val callback = LoginCallback(this)
        val configManager = ConfigManager.getInstance()
        // The branch order sets precedence: a cached result wins even when offline. With no cache,
        // status -1 is sent when there is no network and -2 when login is blocked, and both reach
        // the callback at once.
        if (configManager.hasResult) {
            callback.onResult(configManager.lastResult)
        } else if (!DeviceIds.isNetworkConnected(AppBootstrap2.getApp().applicationContext)) {
            val bean = DeviceActivateBean()
            bean.status = -1
            callback.onResult(bean)
        } else if (configManager.loginBlocked) {
            val bean = DeviceActivateBean()
            bean.status = -2
            callback.onResult(bean)
        } else {
            // 保存回调并发起刷新
            configManager.pendingCallback = callback
            configManager.scheduleRefresh(1)
        }
    }

    /** 获取远程配置，然后拉取标识。 */
    open fun fetchRemoteConfig() {
        AppBootstrap.appController.loadRemoteConfig(object : IResponse<JSONObject> {
            override fun onSuccess(o: JSONObject?) {
                val jsonObject = o
                // remoteFlag keeps its previous value when the response is null or lacks the key;
                // fetchFlag follows in both cases.
                if (jsonObject != null && jsonObject.containsKey(StringDecoder.decode(""))) {
                    AccountState.remoteFlag = jsonObject.getBoolean(StringDecoder.decode(""))
                }
                ConfigStore2.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + AccountState.remoteFlag,
                )
                fetchFlag()
            }

            override fun onFailure(code: String?, msg: String?) {
                ConfigStore2.log(StringDecoder.decode(""), StringDecoder.decode(""))
                fetchFlag()
            }
        })
    }

    /** 拉取远程标识并保存，完成后继续后续流程。 */
    open fun fetchFlag() {
        AppBootstrap.appController.clearCache()
        ConfigStore2.log(StringDecoder.decode(""), StringDecoder.decode(""))
        AppBootstrap.appController?.verifyLogin(activity.applicationContext, object : IResponse<Boolean> {
            override fun onSuccess(o: Boolean?) {
                val data = o
                ConfigStore2.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + data,
                )
                // The Boolean from verifyLogin goes straight to setLoggedIn, even when it is null.
                // On failure AccountState is left unchanged and the flow still continues.
                AccountState.setLoggedIn(data)
                checkPermissionFlow()
            }

            override fun onFailure(code: String?, msg: String?) {
                ConfigStore2.log(StringDecoder.decode(""), StringDecoder.decode(""))
                checkPermissionFlow()
            }
        })
    }

    /** 发起应用请求，并根据保存的标识回调 [checkState]。 */
    open fun checkPermissionFlow() {
        // 获取单例实例，请求随后在此处直接发起
        DeviceInfoReporter.getInstance()
        // The label request's result is handled by an InstalledAppChecker bound to the activity.
        val loginRequest = CommonUtils.createLabelParam(
            CommonUtils.prefixWithNetworkMode(StringDecoder.decode(""))
        )
        loginRequest.execute(InstalledAppChecker(activity))
        val loggedIn = AccountState.loggedIn
        // The stored login state is read once here, and both branches pass it to checkState.
        if (loggedIn) {
            val flagHolder = FlagHolder.InstanceHolder.INSTANCE
            // Bit 1 of flags decides the path: when the bit is clear, setEnabled(true) is called;
            // when it is set, nothing is enabled.
            if ((flagHolder.flags and 1) != 0) {
                // 仅解码字符串，结果未使用
                StringDecoder.decode("")
            } else {
                flagHolder.setEnabled(true)
            }
            checkState(AccountState.loggedIn)
        } else {
            // When not logged in, checkState runs first, and only then is the fallback provider
            // bound to the application with the default flag and refreshed.
            checkState(loggedIn)

            ServiceRouter.getInstance().getFallbackProvider().bindProvider(
                CommonUtils.application,
                CommonUtils.configHolder.defaultFlag
            )
            ServiceRouter.getInstance().getFallbackProvider().refresh()
        }
    }
}
