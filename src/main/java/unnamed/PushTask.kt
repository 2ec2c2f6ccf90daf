/*
 * Decides which push notifications to show from a list of push configs. The list comes from a
 * cached JSON string or, when none is cached, from the push list API. Each config passes through a
 * chain of callbacks. checkPushTimeLimit tests today's time window, and dispatchPushStyle filters
 * by type and style. checkProtectTime requires enough minutes since the first recorded run,
 * checkShowLimit applies the daily count and interval, and triggerPush finally shows the
 * notification. The first-run time stored in MMKV is written by run and read by checkProtectTime.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.eltaria.push.bean.PushBehaviorCache
import com.eltaria.push.bean.PushConfig
import java.text.SimpleDateFormat
import java.util.Calendar

class PushTask(@JvmField val context: Context) : Runnable {
    /**
     * Parses today's date joined directly to an "HH:mm" config time, which is why there is no
     * separator between day and hour.
     */
    @SuppressLint("SimpleDateFormat")
    @JvmField
    var dateTimeFormat = SimpleDateFormat("yyyy-MM-ddHH:mm")

    @SuppressLint("SimpleDateFormat")
    @JvmField
    var dateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun run() {

        // Only the first run stores a time; later runs keep it, so the protect period counts from
        // that first run.
        val firstInitPushTime = MmkvStore2.getLong("key_first_init_push_time", 0L)
        if (firstInitPushTime == 0L) {
            MmkvStore2.mmkv.encode("key_first_init_push_time", Calendar.getInstance().timeInMillis)
        }

        // Every config goes through the time-window check, and only configs inside the window
        // reach dispatchPushStyle.
        val aFunction: (List<PushConfig>?) -> Unit = { configs ->
            configs?.forEach { config ->
                checkPushTimeLimit(this, config) { inTime ->
                    if (inTime) {
                        dispatchPushStyle(this, config)
                    }
                }
            }
        }

        // A non-empty cached config list skips the network call entirely.
        val value = MmkvStore2.getString("key_push_config", "")
        if (!TextUtils.isEmpty(value)) {
            val parseArray = JSON.parseArray(value, PushConfig::class.java)
            aFunction(parseArray)
        } else {
            CommonUtils.createLabelParam(CommonUtils.buildApiUrl("tool-appbase-service/api/push/list"))
                .execute(PushConfigCallback(aFunction))
        }

    }

    /**
     * Calls back only with true, and only when now is inside today's window. If a start time of
     * "08:30" is set, the check is against today at 08:30. Times before the start, or after a set
     * end time, return without any callback. An empty start time skips both checks, end time
     * included.
     */
    private fun checkPushTimeLimit(
        pushTask: PushTask,
        config: PushConfig,
        aFunction: (Boolean) -> Unit
    ) {
        val startTime = config.startTime
        if (!TextUtils.isEmpty(startTime)) {
            val now = Calendar.getInstance().timeInMillis
            val startTimeFormat =
                pushTask.dateTimeFormat.parse(
                    StringBuilder(
                        pushTask.dateFormat.format(
                            Calendar.getInstance().time
                        ),
                    ).append(startTime).toString()
                )!!.time
            if (now < startTimeFormat) {
                return
            }
            val endTime = config.endTime
            if (!TextUtils.isEmpty(endTime)) {
                val nowTime = Calendar.getInstance().timeInMillis
                val endTimeFormat = pushTask.dateTimeFormat.parse(
                    StringBuilder(
                        pushTask.dateFormat.format(
                            Calendar.getInstance().time
                        ),
                    ).append(endTime).toString()
                )!!.time
                if (nowTime > endTimeFormat) {
                    return
                }
            }
        }
        aFunction(true)
    }

    /**
     * Calls back with the cache to show against, or not at all. A showTimes of 0 blocks the config
     * completely.
     */
    private fun checkShowLimit(
        pushTask: PushTask,
        key: String,
        config: PushConfig,
        aFunction: (PushBehaviorCache) -> Unit
    ) {
        if (config.showTimes == 0) return
        val storeValue: PushBehaviorCache? =
            MmkvStore2.getParcelable("key_notify_push_behavior_cache" + key, PushBehaviorCache::class.java)

        val cache = storeValue ?: PushBehaviorCache(id = -1, showTimes = 0, lastPushTime = 0L)

        "$key 行为缓存：$cache"

        // A cache for another config id, or one last pushed before today, is replaced by a fresh
        // cache.
        if (config.id == cache.id) {
            val lastPushTime = cache.lastPushTime
            val startOfDayMillis = CommonUtils.getStartOfDayMillis(Calendar.getInstance())
            if (lastPushTime < startOfDayMillis) {
                aFunction(PushBehaviorCache(id = -1, showTimes = 0, lastPushTime = 0L))
                return
            }
            // Stops once today's count reaches the configured limit.
            if (cache.showTimes >= config.showTimes) return
            val lastPushTime2 = cache.lastPushTime
            val showInterval = config.showInterval
            val currentMillis = CommonUtils.truncateToMinuteMillis(Calendar.getInstance())
            val intervalMillis = currentMillis - lastPushTime2
            // Needs strictly more than showInterval whole minutes. With showInterval 30 and a last
            // push at 10:00, 10:30 is blocked and 10:31 passes.
            if (intervalMillis / (60 * 1000) <= showInterval) return
            aFunction(cache)
        } else {
            aFunction(PushBehaviorCache(id = -1, showTimes = 0, lastPushTime = 0L))
            return
        }

    }

    /**
     * Type "1" accepts styles that start with "image" or "notify_image", while type "2" accepts
     * only an exact "image". All of these go through the same protect, limit and push chain.
     */
    private fun dispatchPushStyle(pushTask: PushTask, config: PushConfig) {
        when (config.type) {
            "1" -> {
                when {
                    config.style?.startsWith("image") == true -> {
                        pushTask.checkProtectTime(config) {
                            checkShowLimit(pushTask, config.id.toString(), config) { cache ->
                                pushTask.triggerPush(config, cache)
                            }
                        }
                    }

                    config.style?.startsWith("notify_image") == true -> {
                        pushTask.checkProtectTime(config) {
                            checkShowLimit(pushTask, config.id.toString(), config) { cache ->
                                pushTask.triggerPush(config, cache)
                            }
                        }
                    }

                    else -> {
                        "通知栏push不支持的样式？" + config
                    }
                }
            }

            "2" -> {
                when (config.style) {
                    "image" -> {
                        pushTask.checkProtectTime(config) {
                            checkShowLimit(pushTask, config.id.toString(), config) { cache ->
                                pushTask.triggerPush(config, cache)
                            }
                        }
                    }
                    else -> {
                        "桌面push不支持的样式？" + config
                    }
                }
            }
            else -> {
                "不支持的类型？" + config
            }
        }
    }

    fun triggerPush(config: PushConfig, pushBehaviorCache: PushBehaviorCache) {
        // Skips the config that NotificationHelper last showed, so the same push is not shown
        // twice in a row.
        if (config.id == NotificationHelper.lastConfig?.id) {
            return
        }
        NotificationHelper.showNotification(context, config, pushBehaviorCache)
    }

    /**
     * newProtectTime is in minutes, and 0 means no protection. A value of 10 gives 600000 ms, so
     * the callback runs only once more than ten minutes have passed since the first run.
     */
    fun checkProtectTime(config: PushConfig, aFunction: () -> Unit) {
        if (config.newProtectTime == 0) {
            aFunction()
            return
        }
        val currentTime = Calendar.getInstance().timeInMillis
        val launcherTime = MmkvStore2.getLong("key_first_init_push_time", 0L)
        val intervalTime = config.newProtectTime * 60 * 1000

        if (intervalTime < currentTime - launcherTime) {
            aFunction.invoke()
        }
    }
}
