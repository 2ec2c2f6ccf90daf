/*
 * Decides, process-wide, how callers are answered, using stopped, restricted and enabled flags
 * read from SharedPreferences and refreshed from a device activation response. checkAccess answers
 * at once from those flags, except in one case. When the device is online, no user info has
 * arrived yet and PrivacyManager is not active, it parks the callback in pendingCallbacks.
 * handleResponse stores and persists the response, then flushes the parked callbacks, showing the
 * app-stop or logout hint first when needed. Callbacks kept in deferredCallbacks get onCompleted
 * from onComplete(true), but only when no top activity is set; with a top activity, onComplete
 * starts a privacy check instead.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.xiang.yun.component.activities.AppStopOperationActivity;
import com.xiang.yun.component.activities.LogoutHintActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SessionManager {
    public static final String prefsKey = StringDecoder.decode("");
    /**
     * Created lazily by getInstance.
     */
    public static SessionManager instance;
    public boolean enabled;
    /**
     * Callbacks that onComplete(true) notifies with onCompleted; they are added only while
     * restricted and enabled are both true.
     */
    public List<ResultCallback7> deferredCallbacks;
    public boolean logoutPending = false;
    /**
     * Callbacks waiting for handleResponse, which releases them through flushPending.
     */
    public List<ResultCallback7> pendingCallbacks;
    public boolean restricted;
    public PrivacyDialog pendingDialog;
    public boolean stopped = false;
    public Activity topActivity;
    /**
     * Stays null until a response with status 200 arrives; checkAccess parks callbacks only while
     * it is null.
     */
    public DeviceActivateBean userInfo;

    public SessionManager() {
        // The three flags start from their persisted values and default to false when nothing has
        // been stored.
        this.stopped = AppBootstrap2.getApp().getSharedPreferences(StringDecoder.decode(""), 0).getBoolean(StringDecoder.decode(""), false);
        SharedPreferences sharedPreferences = AppBootstrap2.getApp().getSharedPreferences(StringDecoder.decode(""), 0);
        this.restricted = sharedPreferences.getBoolean(StringDecoder.decode(""), false);
        this.enabled = sharedPreferences.getBoolean(StringDecoder.decode(""), false);
        this.pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        this.deferredCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    public static SessionManager getInstance() {
        // Checked again inside the lock, so two threads that both pass the first check still
        // create only one instance.
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * The order of the checks sets the priority: stopped, then restricted, then the stored
     * preference flag, then parking. For example, stopped=true with restricted=true shows only the
     * app-stop hint and answers true. Every branch except parking calls onResult before returning.
     */
    public void checkAccess(ResultCallback7 callback) {
        StringDecoder.decode("");
        if (this.stopped) {
            showAppStopHint();
            callback.onResult(true);
        } else if (this.restricted) {
            if (this.enabled) {
                // Only when enabled is the callback also kept for onComplete; it still receives
                // onResult(true) immediately.
                this.deferredCallbacks.add(callback);
            }
            showLogoutHint();
            callback.onResult(true);
        } else if (ConfigManager.getInstance().prefsStore.preferences.getBoolean(StringDecoder.decode(""), false)) {
            StringDecoder.decode("");
            callback.onResult(false);
        } else if (DeviceIds.isNetworkConnected(AppBootstrap2.getApp().getApplicationContext()) && this.userInfo == null && !PrivacyManager.getInstance().active) {
            this.pendingCallbacks.add(callback);
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            callback.onResult(false);
        }
    }

    /**
     * When accepted with a top activity set, the privacy check runs and the deferred callbacks are
     * cleared without being notified. The state is reset in every case, so each round starts with
     * an empty list.
     */
    public void onComplete(boolean accepted) {
        if (accepted) {
            if (this.topActivity != null) {
                PrivacyManager.getInstance().checkPrivacy(this.topActivity, this.pendingDialog);
            } else {
                for (ResultCallback7 callback : this.deferredCallbacks) {
                    callback.onCompleted();
                }
            }
        }
        this.deferredCallbacks.clear();
        this.topActivity = null;
        this.pendingDialog = null;
    }

    public final void showLogoutHint() {
        StringDecoder.decode("");
        this.logoutPending = true;
        Application application = AppBootstrap2.getApp();
        // reading the field makes sure the activity class is initialised
        int launchState = LogoutHintActivity.launchState;
        TaskRunner.execute(new LogoutHintTask(application), true);
    }

    public final void showAppStopHint() {
        StringDecoder.decode("");
        this.logoutPending = true;
        Application application = AppBootstrap2.getApp();
        // reading the field makes sure the activity class is initialised
        int launchState = AppStopOperationActivity.launchState;
        TaskRunner.execute(new AppStopTask(application), true);
    }

    /**
     * Sends the same result to every parked callback, then empties the list.
     */
    public final void flushPending(boolean result) {
        for (ResultCallback7 callback : this.pendingCallbacks) {
            callback.onResult(result);
        }
        this.pendingCallbacks.clear();
    }

    /**
     * Updates the in-memory flags first, then writes each value through its own editor with a
     * synchronous commit, so each write finishes before the next one starts.
     */
    public void saveSettings(boolean restricted, boolean enabled, long timestamp) {
        this.restricted = restricted;
        this.enabled = enabled;
        // Throws NullPointerException if SettingsHelper.getInstance returns null. By then the
        // in-memory flags are already updated, but no preference has been written.
        Objects.requireNonNull(SettingsHelper.getInstance(AppBootstrap2.getApp()));
        SharedPreferences sharedPreferences = AppBootstrap2.getApp().getSharedPreferences(StringDecoder.decode(""), 0);
        String restrictedKey = StringDecoder.decode("");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(restrictedKey, restricted);
        edit.commit();
        String enabledKey = StringDecoder.decode("");
        SharedPreferences.Editor edit2 = sharedPreferences.edit();
        edit2.putBoolean(enabledKey, enabled);
        edit2.commit();
        String timestampKey = StringDecoder.decode("");
        SharedPreferences.Editor edit3 = sharedPreferences.edit();
        edit3.putLong(timestampKey, timestamp);
        edit3.commit();
    }

    public void handleResponse(DeviceActivateBean deviceActivationResponse) {
        StringDecoder.decode("");
        // Only status 200 counts as success; a null response or any other status takes the else
        // branch.
        if (deviceActivationResponse != null && deviceActivationResponse.statusCode == 200) {
            this.userInfo = deviceActivationResponse;
            boolean stopped = deviceActivationResponse.stopped;
            this.stopped = stopped;
            SharedPreferences sharedPreferences = AppBootstrap2.getApp().getSharedPreferences(StringDecoder.decode(""), 0);
            String stoppedKey = StringDecoder.decode("");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(stoppedKey, stopped);
            edit.commit();
            String userIdKey = StringDecoder.decode("");
            String userId = this.userInfo.userId;
            SharedPreferences.Editor edit2 = sharedPreferences.edit();
            edit2.putString(userIdKey, userId);
            edit2.commit();
            String userNameKey = StringDecoder.decode("");
            String userName = this.userInfo.userName;
            SharedPreferences.Editor edit3 = sharedPreferences.edit();
            edit3.putString(userNameKey, userName);
            edit3.commit();
            boolean restricted = deviceActivationResponse.restricted;
            boolean enabled = deviceActivationResponse.enabled;
            Long timestamp = deviceActivationResponse.timestamp;
            // A null timestamp is stored as 0.
            saveSettings(restricted, enabled, timestamp != null ? timestamp.longValue() : 0L);
            List<ResultCallback7> list = this.pendingCallbacks;
            // The hints and the flush happen only when callbacks are waiting; with none parked,
            // the response just updates state.
            if (list != null && list.size() > 0) {
                if (deviceActivationResponse.stopped) {
                    showAppStopHint();
                } else if (deviceActivationResponse.restricted) {
                    // this.enabled was set from this response moments earlier by saveSettings.
                    if (this.enabled) {
                        for (ResultCallback7 callback : this.pendingCallbacks) {
                            this.deferredCallbacks.add(callback);
                        }
                    }
                    showLogoutHint();
                }
                // Parked callbacks receive true when the response is stopped or restricted, and
                // false otherwise. For example, restricted=true, stopped=false and enabled=true
                // copies them into deferredCallbacks, shows the logout hint, then flushes them all
                // with true.
                flushPending(deviceActivationResponse.stopped || deviceActivationResponse.restricted);
            }
        } else {
            // On failure the parked callbacks are released with false, so none of them keeps
            // waiting.
            flushPending(false);
            StringDecoder.decode("");
            if (deviceActivationResponse != null) {
                int statusCode = deviceActivationResponse.statusCode;
            }
        }
    }
}
