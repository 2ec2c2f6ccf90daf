package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.test.rommatch.activity.PermissionOppoAutoStartGuideActivity;

public final class AnimatorStarter implements Runnable {
    public final ObjectAnimator animator;
    public final Animator.AnimatorListener listener;

    @Override
    public final void run() {
        ObjectAnimator animator = this.animator;
        Animator.AnimatorListener listener = this.listener;
        int initialState = PermissionOppoAutoStartGuideActivity.INITIAL_STATE;
        animator.addListener(listener);
        animator.start();
    }

    public AnimatorStarter(ObjectAnimator objectAnimator, Animator.AnimatorListener animatorListener) {
        this.animator = objectAnimator;
        this.listener = animatorListener;
    }
}
