/*
 * Runs the logout sequence for a PrivacyManager. It notifies the configured app listener, if any,
 * and clears a stored flag and a stored string in the manager's preferences. It then launches the
 * logout hint screen, clears the session manager's pending flag and reports completion as false.
 * Finally it finishes every activity and schedules a follow-up task 100 ms later.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.ActivityUtils;
import com.xiang.yun.component.activities.LogoutHintActivity;

public class LogoutTask implements Runnable {

    public final PrivacyManager owner;
    public final Activity activity;

    public LogoutTask(PrivacyManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppBootstrap2.appConfig != null && AppBootstrap2.appConfig.listener != null) {
            AppBootstrap2.appConfig.listener.onLogout();
        }
        PrivacyManager manager = this.owner;

        String flagKey = StringDecoder.decode("");
        SharedPreferences.Editor editor = manager.prefs.preferences.edit();
        editor.putBoolean(flagKey, false);
        // commit writes synchronously, so both values are on disk before the activities are
        // finished below.
        editor.commit();
        String valueKey = StringDecoder.decode("");
        SharedPreferences.Editor valueEditor = manager.prefs.preferences.edit();
        valueEditor.putString(valueKey, null);
        valueEditor.commit();

        LogoutHintActivity.launch();

        SessionManager.getInstance().logoutPending = false;
        SessionManager.getInstance().onComplete(false);

        ActivityUtils.finishAllActivities();
        TaskRunner.postDelayed(LogoutFollowUpTask.INSTANCE, 100L);
    }
}
