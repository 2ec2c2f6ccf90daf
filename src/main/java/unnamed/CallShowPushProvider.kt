/*
 * ARouter-routed SettingModel that keeps the Context given to init, and on startPlayback records
 * an analytics event and hands an EndOfCallNotifyTask to TaskScheduler. setMuted and isPlaying
 * share one MmkvStore2 key.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/call_push/callShowPushProvider")
class CallShowPushProvider : SettingModel {
    /**
     * Set only by init and stays null until then.
     */
    var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun startPlayback(number: String?, isNotRecall: Boolean, callStartTime: Long) {
        // The second event argument picks one of two fixed labels according to isNotRecall.
        trackEventDefaults(
            "\u6765\u7535\u63a8\u9001",
            if (isNotRecall) "\u672a\u63a5\u6765\u7535" else "\u901a\u8bdd\u7ed3\u675f",
            "\u89e6\u53d1\u63a8\u9001"
        )
        // The task receives this provider along with the call data, and runs on TaskScheduler
        // rather than inline.
        TaskScheduler.execute(EndOfCallNotifyTask(this, number, isNotRecall, callStartTime))
    }
    override fun setMuted(muted: Boolean) {
        // isPlaying reads this same key, so it returns the last value passed here, or true if
        // nothing was ever stored.
        MmkvStore2.encode("key_is_show_hot_word_notify", muted)
    }

    override fun isPlaying(): Boolean = MmkvStore2.getBoolean("key_is_show_hot_word_notify", true)

}
