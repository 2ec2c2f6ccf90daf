/*
 * Contract for supplying an array of animators that animate a given view.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {

    /**
     * 实现动画效果
     */
    Animator[] createAnimators(View view);

}
