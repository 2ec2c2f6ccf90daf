/*
 * Handles the broadcast that comes back after a pinned shortcut request. When the intent carries
 * the expected action, it stores the current time in MMKV under a decoded key and then reports an
 * analytics event.
 */
package callshow.common.function.shortcut

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Calendar

import unnamed.MmkvStore2
import unnamed.StringDecoder
import unnamed.trackEventDefaults

class PinShortcutCallBackReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?){
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // Null intents and any other action stop here, before anything is written or tracked.
        if (intent == null) return
        if (!PIN_SHORTCUT_ACTION.equals(intent.action)) return

        val key = StringDecoder.decode("")
        val curTime = Calendar.getInstance().timeInMillis
        MmkvStore2.mmkv.encode(key, curTime)

        trackEventDefaults(
            StringDecoder.decode(""),
            eventParam = StringDecoder.decode(""))
        StringDecoder.decode("")
    }

    companion object {
        @JvmField
        val PIN_SHORTCUT_ACTION = StringDecoder.decode("")
    }
}
