/*
 * Broadcast receiver and static call-tracking state that together drive a call overlay, flash and
 * post-call playback. onReceive handles three cases. One action marks a call active; another
 * cancels a notification, collapses the status bar and dials a number from an extra; any other
 * action records a number extra. Both the first and the last case lazily create the overlay
 * manager and register the static PhoneStateListener. That listener reacts to ringing, off-hook
 * and idle transitions, but only while CallRouteManager has no active call, and its idle handling
 * depends on the callStateLimit value that CallService writes. All fields are static, so the state
 * is shared across receiver instances and with the listener.
 */
package com.eltaria.callmodule.call;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.eltaria.callmodule.data.model.CallLogEntity;
import com.eltaria.callmodule.util.SystemUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.objectbox.Box;

import java.lang.reflect.Method;

import unnamed.ApplicationHolder;
import unnamed.CallLogStore;
import unnamed.CallOverlayManager;
import unnamed.CallRouteManager;
import unnamed.ConfigStore;
import unnamed.FlashController2;
import unnamed.PhotoPicker;
import unnamed.SettingModel;
import unnamed.SettingsStore;
import unnamed.StringDecoder;

public class CallReceiver extends BroadcastReceiver {


    public static TelephonyManager telephonyManager;
    public static CallOverlayManager callController;
    /**
     * Number from the last broadcast that reached the fallback branch. The ringing overlay uses it
     * only when the listener's own number is empty.
     */
    public static String incomingNumber;
    public static long callStartTime;

    public static final String outgoingCallAction = StringDecoder.decode("");
    public static final String dismissCallAction = StringDecoder.decode("");

    /**
     * Set by the outgoing-call action and on ringing. It and callAnswered are cleared at idle only
     * when the call went off-hook and a number is known; otherwise both carry over to the next
     * call.
     */
    public static boolean callActive = false;
    public static boolean callAnswered = false;


    /**
     * Last state acted on, starting at idle. A callback whose polled state equals this value is
     * dropped, so each transition is handled once.
     */
    public static int lastCallState = TelephonyManager.CALL_STATE_IDLE;
    public static PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumberStr) {
            super.onCallStateChanged(state, incomingNumberStr);

            if (!TextUtils.isEmpty(incomingNumberStr)) {
                incomingNumberStr = incomingNumberStr.replace(" ", "");
            }

            // Calls tracked by CallRouteManager are left to that path. The return comes before
            // lastCallState is updated, so the transition is seen again once no call is active.
            if (CallRouteManager.getInstance().getActiveCall() != null) {
                return;
            }

            // The state is read from the TelephonyManager, not from the callback's argument.
            int callState = telephonyManager.getCallState();
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (lastCallState == callState) {
                return;
            }
            lastCallState = callState;
            if (callState == TelephonyManager.CALL_STATE_RINGING) {
                StringDecoder.decode("");
                ringStartTime = System.currentTimeMillis();
                if (PhotoPicker.getBoolean(StringDecoder.decode(""))) FlashController2.start(StringDecoder.decode("")); // as CallService does

                try {
                    // callActive is set before show, so a failing show still leaves the call
                    // marked for the idle branch.
                    callActive = true;
                    // 彈出來電提醒view
                    callController.show(TextUtils.isEmpty(incomingNumberStr) ? incomingNumber : incomingNumberStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (callState == TelephonyManager.CALL_STATE_OFFHOOK) {
                StringDecoder.decode("");
                // Set on every off-hook, including an answered incoming call. At idle,
                // startPlayback gets !outgoingCall, which is true only for a call that went from
                // ringing to idle without going off-hook.
                outgoingCall = true;
                callAnswered = true;
                callStartTime = System.currentTimeMillis();
                FlashController2.stop();

                // 撥打電話時去掉已顯示的來電提醒
                callController.dismiss();

            } else if (callState == TelephonyManager.CALL_STATE_IDLE) {
                StringDecoder.decode("");
                FlashController2.stop();
                int callStateLimit = CallRouteManager.getInstance().callStateLimit;
                // FlashController2 stops on every idle, but the rest runs only when callStateLimit
                // is 2. Call.STATE_RINGING is 2, the same value onCallRemoved writes, so the check
                // passes after an incoming call is added or any call is removed. A dialing call,
                // with state 1, blocks it until removal.
                if (callStateLimit != 2) {
                    return;
                }
                try {
                    callController.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callActive) {
                    SettingModel setting = (SettingModel) ConfigStore.getInstance().getSetting(StringDecoder.decode(""));
                    // With no stored SettingModel, nothing is played, but the flags below are
                    // still handled.
                    if (setting != null) {
                        setting.startPlayback(incomingNumberStr, !outgoingCall, ringStartTime);
                    }
                }
                if (callActive && callAnswered && !TextUtils.isEmpty(incomingNumberStr)) {
                    StringDecoder.decode("");
                    // The read, which defaults to true, avoids rewriting the key once it is
                    // already false.
                    boolean guide = SettingsStore.getBoolOrDefault(SettingsStore.keyLastVersion, true);
                    if (guide) {
                        SettingsStore.putBool(SettingsStore.keyLastVersion, false);
                    }

                    callActive = false;
                    callAnswered = false;
                }
                // Cleared on every idle that passes the limit check, whatever the flags above
                // were.
                outgoingCall = false;
            }
        }
    };
    public static boolean outgoingCall = false;
    /**
     * Time in ms when the phone last started ringing, 0 before any ring; it is passed to
     * startPlayback at idle.
     */
    public static long ringStartTime = 0;


    public CallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics hook runs first, even when the intent is null.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        StringDecoder.decode("");
        // Marking the call active here, before any state change, lets an outgoing call reach the
        // playback step when it goes idle.
        if (TextUtils.equals(outgoingCallAction,action)) {
            callActive = true;
            if (callController == null) {
                callController = CallOverlayManager.getInstance(context);
            }

            if (telephonyManager == null) {
                telephonyManager =
                        (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                // Registered only once, after callController and telephonyManager are both
                // assigned, because the listener reads both without null checks.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } else if (TextUtils.equals(StringDecoder.decode(""),action)) {
            Box<CallLogEntity> box = CallLogStore.box;
            NotificationManager notificationManager = (NotificationManager) ApplicationHolder.getApplication().getSystemService(StringDecoder.decode(""));
            notificationManager.cancel(10294);
            try {
                Object statusBarManager = ApplicationHolder.getApplication().getSystemService(StringDecoder.decode(""));
                // The collapse method is looked up by name on the runtime class and invoked by
                // reflection. Any failure, including a null service, is only logged, and dialing
                // still happens.
                Method collapse = statusBarManager.getClass().getMethod(StringDecoder.decode(""));
                collapse.invoke(statusBarManager);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            String number = intent.getStringExtra(StringDecoder.decode(""));

            SystemUtil.dialNumber(context, number);
        } else {
            String action2 = intent.getStringExtra(StringDecoder.decode(""));
            StringDecoder.decode("");
            // A missing or empty extra keeps the previous incomingNumber.
            if (!TextUtils.isEmpty(action2)) {
                incomingNumber = action2;
            }

            if (callController == null) {
                callController = CallOverlayManager.getInstance(context);
            }

            if (telephonyManager == null) {
                telephonyManager =
                        (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }
}
