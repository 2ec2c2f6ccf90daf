/*
 * Runnable that links firstAnimator and secondAnimator in the activity's animatorSet with
 * play(...).with(...), so both start together whenever the set is started; run itself does not
 * call start on the set.
 */
package unnamed;

import android.animation.ObjectAnimator;

import com.test.rommatch.activity.PermissionHwGuideActivity;

public final class PlayAnimatorsTask implements Runnable {
    @Override
    public final void run() {
        this.activity.animatorSet.play(this.firstAnimator).with(this.secondAnimator);
    }

    public PlayAnimatorsTask(PermissionHwGuideActivity activity, ObjectAnimator firstAnimator, ObjectAnimator secondAnimator) {
        this.activity = activity;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
    }

    public final PermissionHwGuideActivity activity;
    public final ObjectAnimator firstAnimator;
    public final ObjectAnimator secondAnimator;
}
