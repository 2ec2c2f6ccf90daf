/*
 * InCallService that the telecom stack binds while calls exist. Each added call has its details
 * parsed into the CallRouteManager singleton, gets a shared callback, and is stored in
 * activeCalls. Its state is written to callStateLimit. Depending on that state, either
 * CallActivity opens or, on Oppo ROMs when ringing, a broadcast goes to CallReceiver. Removal
 * reverses the registration, sets callStateLimit to 2, stops the flash, posts an EventBus event
 * and notifies InCallActionReceiver. Binding stores this service in CallRouteManager until unbind.
 */
package com.eltaria.callmodule.call;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.RomUtils;
import com.eltaria.callmodule.ui.activity.CallActivity;

import unnamed.CallRouteManager;
import unnamed.CallStateCallback;
import unnamed.CodeValue;
import unnamed.FlashController2;
import org.greenrobot.eventbus.EventBus;
import unnamed.PhotoPicker;
import unnamed.SettingsIntentUtilsKt;
import unnamed.SettingsStore;
import unnamed.StringDecoder;
import unnamed.StringValueHolder;

@RequiresApi(api = Build.VERSION_CODES.M)
public class CallService extends InCallService {
    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);

        if (RomUtils.isOppo()) {
            // On Oppo ROMs a dim wake lock wakes the screen. It times out after 60 * 1000 = 60000
            // ms without an explicit release.
            PowerManager pm = ((PowerManager) getApplicationContext().getSystemService(StringDecoder.decode("")));
            pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.SCREEN_DIM_WAKE_LOCK, StringDecoder.decode("")).acquire(60 * 1000L);
        }

        // Each added call sends InCallActionReceiver a false boolean extra; onCallRemoved
        // broadcasts to it again with a stored setting.
        Intent intent = new Intent(this, InCallActionReceiver.class);
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), false);
        sendBroadcast(intent);

        int callState = call.getState();
        StringDecoder.decode("");

        CallRouteManager callRouteManager = CallRouteManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Details are parsed before registration. One CallStateCallback is created lazily and
            // shared by every call.
            callRouteManager.parseCallDetails(call.getDetails());
            if (callRouteManager.callCallback == null) {
                callRouteManager.callCallback = new CallStateCallback(callRouteManager);
            }
            call.registerCallback(callRouteManager.callCallback);
        }

        // activeCalls maps each call to the callback registered on it, so onCallRemoved can
        // unregister that same instance. A call already present keeps its entry.
        if (!callRouteManager.activeCalls.containsKey(call)) {
            callRouteManager.activeCalls.put(call, callRouteManager.callCallback);
        }

        // Holds the state of the most recently added call; CallReceiver's idle branch proceeds
        // only when this is 2.
        CallRouteManager.getInstance().callStateLimit = callState;
        if (callState == Call.STATE_RINGING) {
            // the call flash page's switch and its saved settings, under the keys that page uses
            if (PhotoPicker.getBoolean(StringDecoder.decode(""))) FlashController2.start(StringDecoder.decode(""));
            // On Oppo ROMs a ringing call goes to CallReceiver as a broadcast instead of opening
            // CallActivity.
            if (RomUtils.isOppo()) {
                Intent callReceiver = new Intent(this, CallReceiver.class);
                callReceiver.setAction(StringDecoder.decode(""));
                sendBroadcast(callReceiver);
            } else {
                Intent incallIntent = new Intent(this, CallActivity.class);
                incallIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                incallIntent.putExtra(StringDecoder.decode(""), true);
                SettingsIntentUtilsKt.startActivitySafely(this, incallIntent);
            }
        } else if (callState == Call.STATE_CONNECTING || callState == Call.STATE_DIALING) {
            Intent incallIntent = new Intent(this, CallActivity.class);
            incallIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            incallIntent.putExtra(StringDecoder.decode(""), true);
            SettingsIntentUtilsKt.startActivitySafely(this, incallIntent);
        } else if (callState == Call.STATE_SELECT_PHONE_ACCOUNT) {
            Intent incallIntent = new Intent(this, CallActivity.class);
            incallIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            incallIntent.putExtra(StringDecoder.decode(""), true);
            SettingsIntentUtilsKt.startActivitySafely(this, incallIntent);
        }
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);

        StringDecoder.decode("");
        CallRouteManager callRouteManager = CallRouteManager.getInstance();
        // Only a call present in activeCalls has its stored callback unregistered. The reset,
        // flash stop and broadcasts below run for every removed call.
        if (callRouteManager.activeCalls.containsKey(call)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                call.unregisterCallback((Call.Callback) callRouteManager.activeCalls.get(call));
            }
            callRouteManager.activeCalls.remove(call);
        }

        // The value 2 lets CallReceiver's idle branch pass its limit check after this call ends.
        CallRouteManager.getInstance().callStateLimit = 2;
        FlashController2.stop();
        CodeValue stringHolder = new StringValueHolder();
        // Subscribers on the default EventBus receive a StringValueHolder whose code is 3.
        stringHolder.code = 3;
        EventBus.getDefault().post(stringHolder);
        Intent intent = new Intent(this, InCallActionReceiver.class);
        intent.setAction(StringDecoder.decode(""));
        // The extra carries the keyPrivacyAccepted setting, which is true when never stored.
        boolean needChecked = SettingsStore.getBoolOrDefault(SettingsStore.keyPrivacyAccepted, true);
        intent.putExtra(StringDecoder.decode(""), needChecked);
        sendBroadcast(intent);
    }

    /**
     * This and the following callbacks only delegate to InCallService.
     */
    @Override
    public void onCallAudioStateChanged(CallAudioState audioState) {
        super.onCallAudioStateChanged(audioState);
    }

    @Override
    public void onConnectionEvent(Call call, String event, Bundle extras) {
        super.onConnectionEvent(call, event, extras);
    }

    @Override
    public void onBringToForeground(boolean showDialpad) {
        super.onBringToForeground(showDialpad);
    }

    @Override
    public void onCanAddCallChanged(boolean canAddCall) {
        super.onCanAddCallChanged(canAddCall);
    }

    @Override
    public void onSilenceRinger() {
        super.onSilenceRinger();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // callService stays set only between bind and unbind, so CallRouteManager can reach this
        // service only while the telecom stack holds it.
        CallRouteManager.getInstance().callService = this;
        return super.onBind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        CallRouteManager.getInstance().callService = null;
        return super.onUnbind(intent);
    }
}
