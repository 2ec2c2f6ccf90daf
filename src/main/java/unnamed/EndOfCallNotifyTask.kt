package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.eltaria.push.bean.PushConfig

/** After a call ends (or is missed): shows the image push of the push list as a notification, when the setting is on. */
class EndOfCallNotifyTask(
    val provider: CallShowPushProvider,
    val number: String?,
    val isNotRecall: Boolean,
    val callStartTime: Long
) : Runnable {
    override fun run() {
        val context = provider.context ?: return
        if (!provider.isPlaying()) return
        val show: (List<PushConfig>?) -> Unit = { configs ->
            configs?.firstOrNull { it.style?.startsWith("image") == true }?.let {
                NotificationHelper.showNotification(context, it, null, true)
            }
        }
        val cached = MmkvStore2.getString("key_push_config", "")
        if (!TextUtils.isEmpty(cached)) {
            show(JSON.parseArray(cached, PushConfig::class.java))
        } else {
            CommonUtils.createLabelParam(CommonUtils.buildApiUrl("tool-appbase-service/api/push/list"))
                .execute(PushConfigCallback { TaskScheduler.execute { show(it) } })
        }
    }
}
