/*
 * Runnable that starts the guide animation on the permission auto-start guide activity it was
 * built with. Running it later still acts on that same activity instance.
 */
package unnamed;

import com.test.rommatch.activity.PermissionOppoAutoStartGuideActivity;

public final class OppoGuideRunnable implements Runnable {
    public final PermissionOppoAutoStartGuideActivity activity;

    @Override
    public final void run() {
        PermissionOppoAutoStartGuideActivity installFlag = activity;
        int state = PermissionOppoAutoStartGuideActivity.INITIAL_STATE;
        installFlag.startGuideAnimation();
    }

    public OppoGuideRunnable(PermissionOppoAutoStartGuideActivity activity) {
        this.activity = activity;
    }
}
