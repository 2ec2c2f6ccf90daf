/*
 * Builds a single ObjectAnimator that animates a decoded float property of the view from its root
 * view's width, read at creation, to 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideOutAnimators implements AnimatorProvider {

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[] {
                ObjectAnimator.ofFloat(view, StringDecoder.decode(""), view.getRootView().getWidth(), 0)
        };
    }

}
