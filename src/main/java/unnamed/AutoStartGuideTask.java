/*
 * Runnable that holds one auto-start guide activity and, when run, calls its startFingerAnimation.
 * This lets the animation start be queued and then performed later on whatever thread executes the
 * task.
 */
package unnamed;

import com.test.rommatch.activity.PermissionOppoA10AutoStartGuideActivity;

public final class AutoStartGuideTask implements Runnable {
    public final PermissionOppoA10AutoStartGuideActivity activity;

    public AutoStartGuideTask(PermissionOppoA10AutoStartGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PermissionOppoA10AutoStartGuideActivity activity = this.activity;
        int guideState = PermissionOppoA10AutoStartGuideActivity.guideState;
        activity.startFingerAnimation();
    }
}
