/*
 * Returns two animators for the given view, one per axis; they are not started here, so the caller
 * must start them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Provides animations that scale the view from 50% to 100%.
 */
public class ScaleAnimatorProvider implements AnimatorProvider {

    @Override
    public Animator[] createAnimators(View attachingView) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(attachingView, StringDecoder.decode("XlFRX1Vu"), 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(attachingView, StringDecoder.decode("XlFRX1Vv"), 0.5f, 1f);
        // Both animators keep the default duration and interpolator, since none is set here.
        return new ObjectAnimator[]{scaleX, scaleY};
    }
}
