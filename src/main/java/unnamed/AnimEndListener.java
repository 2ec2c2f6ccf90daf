/*
 * Animation listener built with the auto-start guide activity, which it does not keep; at
 * animation end it only runs the adapter's default handling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.test.rommatch.activity.HosAutoStartGuideActivity;

public class AnimEndListener extends AnimatorListenerAdapter {

    public AnimEndListener(HosAutoStartGuideActivity activity) {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
