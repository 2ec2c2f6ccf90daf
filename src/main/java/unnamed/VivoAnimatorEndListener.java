package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.test.rommatch.activity.PermissionVivoGuideActivity;

/** When a step of the vivo guide has faded out, the next step follows. */
public final class VivoAnimatorEndListener extends AnimatorListenerAdapter {
    public final PermissionVivoGuideActivity activity;

    public VivoAnimatorEndListener(PermissionVivoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.handler.postDelayed(new VivoStepRunnable(activity), 500);
    }
}
