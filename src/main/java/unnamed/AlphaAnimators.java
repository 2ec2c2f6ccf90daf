/*
 * Supplies a single ObjectAnimator that animates a float property of the given view from 0 to 1.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaAnimators implements AnimatorProvider {
    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, StringDecoder.decode("TF5AW1E="), 0.0f, 1.0f)};
    }
}
