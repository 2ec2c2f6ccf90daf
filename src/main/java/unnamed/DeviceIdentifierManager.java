/*
 * Looks up the device's oaid through one of two SDK paths, reports the outcome of the lookup to
 * analytics, and keeps the results in a preference store. requestDeviceId picks the path: without
 * a config description it calls MdidSdkHelper, unless the manufacturer matches one of two names;
 * with a description it initialises Main with that text and queries it 200 ms later. Both SDK
 * paths arm a main-thread timeout, and unless safe is set every path ends in reportResult plus a
 * scheduleRefresh(4) call. setOaid hands a found id to the user session and stores it, and both
 * flags survive restarts through the store.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.xiang.yun.common.base.utils.MiitHelper$1;
import com.xiang.yun.component.others.EventType;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdentifierManager {
    /**
     * Shared instance; volatile, so a write made by one thread is visible to the others.
     */
    public static volatile DeviceIdentifierManager instance;
    /**
     * Elapsed-realtime mark used to measure lookup cost; -1 means unset, and reportResult sets it
     * back to -1 on every call.
     */
    public static long startTime = -1;
    public String oaid;
    /**
     * True once a result has been reported; it is loaded from the store and saved there, so later
     * reports are skipped even after a restart.
     */
    public boolean initialized;

    /**
     * the preference storage instance
     */
    public PreferenceStore3 prefs;
    /**
     * Set only when a report carries code 500 while the network is connected, and stored alongside
     * initialized.
     */
    public boolean forceReported;
    public boolean reported = false;

    /**
     * Restores the stored oaid and both flags, which default to an empty id and false when nothing
     * has been saved yet.
     */
    public DeviceIdentifierManager(Context context) {
        prefs = new PreferenceStore3(context, StringDecoder.decode(""));
        oaid = prefs.preferences.getString(StringDecoder.decode(""), "");
        initialized = prefs.preferences.getBoolean(StringDecoder.decode(""), false);
        forceReported = prefs.preferences.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Passes the oaid to the user session, runs the callback and stores the oaid.
     *
     * @param oaid
     * @param runnable
     */
    public final void setOaid(String oaid, Runnable runnable) {
        // The session gets the id before the callback runs, so the callback already sees it; the
        // id is written to the store only after the callback returns, so an exception there leaves
        // the stored value unchanged.
        UserSession user = AppBootstrap2.userSession;
        user.oaid = oaid;
        if (null != runnable) {
            runnable.run();
        }
        prefs.preferences.edit().putString(StringDecoder.decode(""), oaid).commit();

        // Every id update requests a refresh with 3, while the lookup paths use 4.
        ConfigManager.getInstance().scheduleRefresh(3);
    }

    /**
     * When safe is true, no path reports a result or requests a refresh.
     */
    public final void requestDeviceId(final Context context, final boolean safe, final Runnable runnable) {
        AdConfig config = AppBootstrap2.appConfig;
        if (null == config || TextUtils.isEmpty(config.getDescription())) {
            // A null manufacturer falls back to a decoded default before the two name comparisons.
            String manufacturer = (null != Build.MANUFACTURER) ? Build.MANUFACTURER.trim() : StringDecoder.decode("");
            if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)
                    || StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
                // Matching devices never reach the SDK and are reported with 1008611, which
                // reportResult maps to its own reason.
                if (!safe) {
                    reportResult(context, 1008611, "");
                    ConfigManager.getInstance().scheduleRefresh(4);
                }
            } else {
                MiitDeviceIdRequest requester = new MiitDeviceIdRequest(new MiitDeviceIdRequest.Listener() {

                    @Override
                    public void onResult(int result) {
                        if (!safe) {
                            reportResult(context, result, "");
                            ConfigManager.getInstance().scheduleRefresh(4);
                        }
                    }
                });
                // The 10-second timeout is posted on the main looper before InitSdk runs, so it is
                // already armed even if the SDK answers at once.
                requester.handler = new Handler(Looper.getMainLooper());
                requester.timeoutTask = new MiitTimeoutRunnable(requester);
                requester.handler.postDelayed(requester.timeoutTask, 10000L);
                // 1008615 remains the code when InitSdk throws, which sends the request into the
                // immediate-failure branch below.
                int code = 1008615;
                try {
                    code = MdidSdkHelper.InitSdk(context, true, new MiitHelper$1(requester));
                } catch (Exception e) {
                    // Keep the default error code when the SDK call fails.
                }
                // For the four listed codes the request has already failed: the timeout is
                // cancelled and cleared, and the listener gets the code straight away. Any other
                // code leaves the timeout posted.
                switch (code) {
                    case 1008611:
                    case 1008612:
                    case 1008613:
                    case 1008615:
                        if (requester.listener != null) {
                            Handler handler = requester.handler;
                            if (handler != null) {
                                handler.removeCallbacks(requester.timeoutTask);
                                requester.timeoutTask = null;
                                requester.handler = null;
                            }
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            requester.listener.onResult(code);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            // With a config description present, that text becomes the alias passed to Main.init.
            String alias = config.getDescription();

            ShuzilmID shuzilmID = new ShuzilmID(new ShuzilmID.Listener() {

                @Override
                public void onResult(int result) {
                    if (!safe) {
                        reportResult(context, result, "");
                        ConfigManager.getInstance().scheduleRefresh(4);
                    }

                }
            });
            shuzilmID.handler = new Handler(Looper.getMainLooper());
            shuzilmID.timeoutTask = new ShuzilmTimeoutRunnable(shuzilmID);
            // This path allows only 3 seconds before its timeout task runs, against 10 seconds on
            // the MdidSdkHelper path.
            shuzilmID.handler.postDelayed(shuzilmID.timeoutTask, 3000L);
            Main.init(context, alias);
            Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
            Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
            // The query is deferred 200 ms through TaskScheduler instead of running directly after
            // the setConfig calls.
            TaskScheduler.runDelayed(new ShuzilmQueryRunnable(shuzilmID, context), 200L);
        }
    }

    /**
     * Sends at most one lookup event until the stored flag is cleared; the oaid is recorded only
     * for code 200.
     */
    public final void reportResult(Context context, int resultCode, String oaid) {
        // Cost is measured from startTime: a start at 1000 ms and a result at 3500 ms give 2500.
        // If startTime is still -1, the value is the elapsed realtime plus one.
        long costMillis = SystemClock.elapsedRealtime() - DeviceIdentifierManager.startTime;
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // The reset comes before the initialized check, so repeated results still clear the mark.
        DeviceIdentifierManager.startTime = -1;
        if (initialized) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), costMillis);
            // Success means exactly code 200; any other code adds a reason field instead of the
            // oaid.
            params.put(StringDecoder.decode(""), 200 == resultCode);
            if (200 != resultCode) {
                // Codes not listed below keep this default reason.
                String reason = StringDecoder.decode("");
                switch (resultCode) {
                    case 500: reason = StringDecoder.decode(""); break;
                    case 1008611: reason = StringDecoder.decode(""); break;
                    case 1008612: reason = StringDecoder.decode(""); break;
                    case 1008613: reason = StringDecoder.decode(""); break;
                    case 1008615: reason = StringDecoder.decode(""); break;
                }
                params.put(StringDecoder.decode(""), reason);
            } else {
                params.put(StringDecoder.decode(""), oaid);
            }
        } catch (JSONException e) {
            // A JSON failure is only printed; the event is still tracked with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        AnalyticsTracker.InstanceHolder.INSTANCE
                .track(EventType.TRACK, StringDecoder.decode(""), params);

        // The flag is committed to the store before the field is set, so the event is not sent
        // again after a restart.
        prefs.preferences.edit()
                .putBoolean(StringDecoder.decode(""), true).commit();
        initialized = true;

        // Mark a forced report when the SDK failed while the network is connected.
        if (500 == resultCode && DeviceIds.isNetworkConnected(context)) {
            // Both the field and the stored value are set, so the mark survives a restart.
            forceReported = true;
            prefs.preferences.edit()
                    .putBoolean(StringDecoder.decode(""), true).commit();
        }
    }
}
