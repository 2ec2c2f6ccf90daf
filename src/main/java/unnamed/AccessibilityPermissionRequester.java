package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/** Fixes permissions through the accessibility service: asks the user to turn the service on, and gives up when it does not come up in time. */
public class AccessibilityPermissionRequester extends CallbackBase {
    public static final long SERVICE_TIMEOUT = 60_000L;
    public final FixConfig fixView;
    public final Timers timerTask = new Timers();
    public PermissionToastManager activityHelper;
    public PermissionCallbacks.Listener permissionController;

    public AccessibilityPermissionRequester(FixConfig fixView) {
        this.fixView = fixView;
    }

    @Override
    public void start(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
        timerTask.handler.postDelayed(timerTask.timeout, SERVICE_TIMEOUT);
    }

    @Override
    public void finish() {
        timerTask.cancelTimers();
        if (fixView != null) fixView.release();
        super.finish();
    }

    /** The timers of a fix; cancelled once the accessibility service has connected. */
    public class Timers {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable timeout = () -> {
            if (fixView != null) fixView.onFixFinish(false);
            if (listener != null) listener.onResult(-1);
        };

        public void cancelTimers() {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
