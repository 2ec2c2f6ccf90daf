/*
 * A process-wide singleton that holds call state for a telecom call service: the map of active
 * calls, the CallService used to route audio, and the last parsed numbers. The constructor picks
 * one helper for Android O and above or older versions, and another for P and above or older
 * versions. hangUp runs the audio router and disconnects the first active call. setSpeakerphoneOn
 * changes the route through the call service only when the requested state changes.
 * parseCallDetails pulls numbers out of Call.Details and posts them as events tagged 7 or 8.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.PhoneAccountHandle;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.eltaria.callmodule.call.CallService;

public class CallRouteManager {

    /**
     * Created lazily by getInstance; nothing else in this class assigns it.
     */
    public static CallRouteManager instance;
    public RomChecker vendorHelper;
    public CallService callService;
    public ContextPredicate audioRouter;
    /**
     * Holds the last requested speaker state; setSpeakerphoneOn skips a request that matches it,
     * and hangUp resets it to false.
     */
    public boolean speakerphoneOn;
    public int callStateLimit = 2;
    /**
     * Keys are Call objects. getActiveCall takes the key at index 0, so the map's own key order
     * decides which call counts as active.
     */
    public ArrayMap activeCalls = new ArrayMap<>();
    public Call.Callback callCallback;
    public String primaryNumber;
    public String secondaryNumber;

    public CallRouteManager(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android8及以上
            vendorHelper = new CallAnswerer();
        } else {
            vendorHelper = new LegacyAudioRouter();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Android9及以上
            audioRouter = new PieAudioRouter();
        } else {
            audioRouter = new FallbackAudioRouter();
        }
    }

    public static CallRouteManager getInstance(){
        // The outer check avoids taking the lock once the instance exists; the inner check stops
        // two threads that both passed the outer check from each creating one.
        if(instance == null){
            synchronized (CallRouteManager.class){
                if(instance == null){
                    instance = new CallRouteManager();
                }
            }
        }
        return instance;
    }
    public boolean isSupported(Context context) {
        // Returns false instead of throwing when no helper exists; the constructor always sets
        // one.
        if(vendorHelper == null) {
            return false;
        }
        return vendorHelper.check(context);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public Call getActiveCall() {
        // Returns null for a missing or empty map, so every caller must handle the case of no
        // call.
        if (activeCalls == null || activeCalls.isEmpty()) return null;
        return (Call)activeCalls.keyAt(0);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void hangUp() {
        LogUtils.i(StringDecoder.decode(""));
        Application context = ApplicationHolder.getApplication();
        // The router is invoked with the application context before the disconnect, and its
        // boolean result is ignored.
        if (audioRouter != null) audioRouter.test(context);
        Call call = getActiveCall();
        if (call != null) call.disconnect();
        // Reset even when no call was found, so a following setSpeakerphoneOn(true) is not skipped
        // as unchanged.
        speakerphoneOn = false;
    }


    /**
     * 解析电话信息
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void parseCallDetails(Call.Details details) {
        // Sources are tried in order: extras, then intent extras, then the handle, then the
        // gateway address; the first one that yields a usable second number returns early.
        if(details == null){
            return;
        }
        if(details.getExtras() != null ){
            // Concatenating with "" turns a missing extra into the text "null" rather than a Java
            // null, so primaryNumber is never null after this line.
            primaryNumber = details.getExtras().get(StringDecoder.decode("")) + "";
            if(!StringDecoder.decode("").equals(primaryNumber) && !"".equals(primaryNumber)){
                // Code 7 carries the first number and code 8 the second; every post in this method
                // uses those two codes.
                EventDispatcher.getInstance().post(new StringValueHolder(7, primaryNumber));
            }
            secondaryNumber = details.getExtras().get(StringDecoder.decode("")) + "";
            if(!StringDecoder.decode("").equals(secondaryNumber) && !"".equals(secondaryNumber)){
                EventDispatcher.getInstance().post(new StringValueHolder(8, secondaryNumber));
                return;
            }
        }
        if(details.getIntentExtras() != null ){
            SubscriptionManager subscriptionManager = SubscriptionManager.from(ApplicationHolder.getApplication());
            PhoneAccountHandle accountHandler = details.getAccountHandle();
            // Slot matching needs a permission check to pass; without the account handle or the
            // permission, this branch posts no code 7 event.
            if(accountHandler != null && (PackageManager.PERMISSION_GRANTED == ApplicationHolder.getApplication().checkSelfPermission(StringDecoder.decode(""))) ){
                //比对卡槽0的SIM卡
                if(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0) != null
                        && subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId().equals(accountHandler.getId())){
                    primaryNumber = StringDecoder.decode("");
                }else{
                    primaryNumber=StringDecoder.decode("");

                }
                // Posted whichever slot branch was taken, so every call with a permitted account
                // handle produces one code 7 event here.
                EventDispatcher.getInstance().post(new StringValueHolder(7, primaryNumber));
            }
            secondaryNumber = details.getIntentExtras().get(StringDecoder.decode("")) + "";
            if(!StringDecoder.decode("").equals(secondaryNumber) && !"".equals(secondaryNumber)){
                EventDispatcher.getInstance().post(new StringValueHolder(8, secondaryNumber));
                return;
            }
        }
        // The assignment inside the condition stores the handle's scheme-specific part (the digits
        // of a tel: URI, for example) before the emptiness test, so secondaryNumber changes even
        // when no event is posted.
        if (details.getHandle() != null && details.getHandle().getSchemeSpecificPart() != null && !TextUtils.isEmpty(secondaryNumber = details.getHandle().getSchemeSpecificPart())) {
            EventDispatcher.getInstance().post(new StringValueHolder(8, secondaryNumber));
        }
        else if (details.getGatewayInfo() != null && details.getGatewayInfo().getOriginalAddress() != null &&
                details.getGatewayInfo().getOriginalAddress().getSchemeSpecificPart() != null
                && !TextUtils.isEmpty(secondaryNumber = details.getGatewayInfo().getOriginalAddress().getSchemeSpecificPart())) {
            // The gateway's original address is used only when the handle gave nothing usable.
            EventDispatcher.getInstance().post(new StringValueHolder(8, secondaryNumber));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setSpeakerphoneOn(boolean enable) {
        // Returns early when there is no call service or the state already matches, so repeated
        // requests never re-route.
        if (callService == null || enable == speakerphoneOn) return;
        // Turning the speaker off always selects wired-or-earpiece, not whichever route was active
        // before.
        int route = enable ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_WIRED_OR_EARPIECE;
        speakerphoneOn = enable;
        // Goes through the singleton, so it routes using the singleton's callService, which is the
        // same object when this is the singleton.
        CallRouteManager.getInstance().callService.setAudioRoute(route);
    }
}
