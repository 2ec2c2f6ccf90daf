/*
 * Supplies a single float animator per target, running a property from the view's measured height
 * down to zero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class HeightAnimatorFactory implements AnimatorProvider {


    @Override
    public Animator[] createAnimators(View target) {
        return new Animator[]{ObjectAnimator.ofFloat(target, StringDecoder.decode(""), new float[]{target.getMeasuredHeight(), 0.0f})};
    }
}
