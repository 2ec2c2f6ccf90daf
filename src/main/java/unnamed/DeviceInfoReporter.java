/*
 * Builds one request of device flags and sends it, then runs the caller's callback once the
 * request ends. The flags come from the SIM state, a global setting, two switches on the ad
 * provider reached through ServiceRouter, a VPN check, two secure-setting checks and three random
 * bits. Each boolean flag is written as one of two decoded strings. Callers share one lazily
 * created instance obtained through getInstance.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DeviceInfoReporter {
    public static DeviceInfoReporter instance;

    public static DeviceInfoReporter getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoReporter.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new DeviceInfoReporter();
                }
            }
        }
        return instance;
    }

    // Sends the device flags; the callback runs whether the request succeeds or fails.
    public void reportDeviceInfo(Context context, final Function0<Unit> callback) {
        boolean cellularFlag = true;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        // States 0 and 1 match TelephonyManager's SIM_STATE_UNKNOWN and SIM_STATE_ABSENT, so an
        // unknown SIM, a missing SIM or a missing telephony service clears the flag; any other
        // state leaves it true.
        if (telephonyManager == null || telephonyManager.getSimState() == 0 || telephonyManager.getSimState() == 1) {
            cellularFlag = false;
        }
        Random random = new Random();
        // Keeps -1 when the setting does not exist, so only a stored value of exactly 1 selects
        // the first string for the last field.
        int globalSetting = -1;
        try {
            globalSetting = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        boolean firstOption = ServiceRouter.getInstance().getMfProvider().isAdEnabled();
        boolean secondOption = ServiceRouter.getInstance().getMfProvider().isVisibleAd();
        // The request name is the decoded string prefixed by the current network mode; the fields
        // below are then added one put at a time.
        RequestBuilder request = CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode(StringDecoder.decode("")));
        request.put(StringDecoder.decode(""), DeviceInfoHelper.isVpnInterfaceUp() ? StringDecoder.decode("") : StringDecoder.decode(""));
        request.put(StringDecoder.decode(""), DeviceIds.isSecureSettingEnabled(context) ? StringDecoder.decode("") : StringDecoder.decode(""));
        request.put(StringDecoder.decode(""), DeviceIds.isSecureFlagEnabled(context) ? StringDecoder.decode("") : StringDecoder.decode(""));
        // These three fields each get an independent random 0 or 1 that does not depend on the
        // device.
        request.put(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        request.put(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        request.put(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        request.put(StringDecoder.decode(""), cellularFlag ? StringDecoder.decode("") : StringDecoder.decode(""));
        request.put(StringDecoder.decode(""), firstOption ? StringDecoder.decode("") : StringDecoder.decode(""));
        request.put(StringDecoder.decode(""), secondOption ? StringDecoder.decode("") : StringDecoder.decode(""));
        request.put(StringDecoder.decode(""), globalSetting == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));
        // Both outcomes only invoke the callback, skipping a null one, so the caller continues
        // whether or not the report reached the server.
        request.execute(new IResponse() {
                    @Override
                    public void onFailure(String msg1, String msg2) {
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        JSONObject response = (JSONObject) data;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                });
    }
}
