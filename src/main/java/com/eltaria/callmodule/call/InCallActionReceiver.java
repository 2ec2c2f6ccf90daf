/*
 * Handles in-call action broadcasts. An intent whose action equals ACTION_VOICE_TOGGLE takes its
 * own branch. On API 23 or later, any other intent either flips the speakerphone and refreshes the
 * notification view, or hangs up, depending on a string extra.
 */
package com.eltaria.callmodule.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.eltaria.callmodule.ui.view.InCallNotifyViewAgent;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.CallRouteManager;
import unnamed.SettingsStore;
import unnamed.StringDecoder;

/**
 * @des 通话中操作的广播接收者
 */
public class InCallActionReceiver extends BroadcastReceiver {

    public static final String ACTION_VOICE_TOGGLE = StringDecoder.decode("");

    @Override
    public void onReceive(Context context, Intent intent) {
        // PushAutoTrackHelper is handed every broadcast before any branch runs.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (TextUtils.equals(ACTION_VOICE_TOGGLE, intent.getAction())) {
            intent.getBooleanExtra(StringDecoder.decode(""), SettingsStore.getBoolOrDefault(SettingsStore.keyPrivacyAccepted, true));
            StringDecoder.decode("");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (StringDecoder.decode("").equals(intent.getStringExtra(StringDecoder.decode("")))) { //切换免提
                    // The new state is the inverse of the manager's current flag, so true leads to
                    // setSpeakerphoneOn(false).
                    if (CallRouteManager.getInstance().speakerphoneOn) {
                        CallRouteManager.getInstance().setSpeakerphoneOn(false);
                    } else {
                        CallRouteManager.getInstance().setSpeakerphoneOn(true);
                    }
                    if (InCallNotifyViewAgent.getInstance() != null) {
                        InCallNotifyViewAgent.getInstance().updateVoiceState();
                    }
                } else { //挂断
                    // An intent that lacks the extra also lands here, because equals(null) is
                    // false.
                    CallRouteManager.getInstance().hangUp();
                }
            }
        }
    }

}
