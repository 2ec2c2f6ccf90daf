package unnamed;

import android.app.Activity;

/** Closes the permission list page once the repair has started. */
public final class FinishActivityRunnable implements Runnable {
    public final Activity activity;

    public FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }
}
