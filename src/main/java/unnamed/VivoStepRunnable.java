/*
 * Starts the activity's next guide animation when run, unless the activity is finishing or
 * destroyed.
 */
package unnamed;

import com.test.rommatch.activity.PermissionVivoGuideActivity;

/** Plays the vivo guide's next step. */
public final class VivoStepRunnable implements Runnable {
    public final PermissionVivoGuideActivity activity;

    public VivoStepRunnable(PermissionVivoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The step arrives through a delayed post, so the activity may have closed in the
        // meantime.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.startGuideAnimation();
        }
    }
}
