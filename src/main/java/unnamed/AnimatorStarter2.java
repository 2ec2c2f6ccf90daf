package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.test.rommatch.activity.PermissionHwGuideActivity;

public class AnimatorStarter2 implements Runnable {
    public final Animator.AnimatorListener listener;
    public final ObjectAnimator animator;

    public AnimatorStarter2(PermissionHwGuideActivity activity, ObjectAnimator animator, Animator.AnimatorListener listener) {
        this.animator = animator;
        this.listener = listener;
    }

    @Override
    public void run() {
        animator.addListener(listener);
        animator.start();
    }
}
