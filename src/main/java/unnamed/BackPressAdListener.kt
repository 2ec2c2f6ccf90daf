package unnamed

import android.app.Activity
import android.content.Intent
import com.eltaria.callshow.main.AdShowCount
import com.eltaria.callshow.main.MainBackPressed
import com.eltaria.callshow.main.ad.BackPressFlowAdActivity

class BackPressAdListener(private val backPressed: MainBackPressed, private val activity: Activity) :
    AdListener() {
    override fun onAdLoaded() {
        MmkvStore2.mmkv.encode(
            MainBackPressed.keyTag,
            AdShowCount(
                1,
                System.currentTimeMillis()
            )
        )
        backPressed.adHandler?.show(activity)
    }

    override fun onAdShowed() {
        MainBackPressed.adShown = true
        activity.startActivity(Intent(activity, BackPressFlowAdActivity::class.java))
    }

    override fun onAdClosed() {
        MainBackPressed.adShown = false
        EventBus.post(StringDecoder.decode(""), 0)
    }
}
