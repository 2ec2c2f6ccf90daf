/*
 * Holds a constant ZERO set to 0. Its static initializer also constructs bounce and accelerate
 * interpolators, plus an overshoot interpolator with tension 4.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;

public class InterpolatorHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        new BounceInterpolator();
        new AccelerateInterpolator();
        new OvershootInterpolator(4.0F);
    }
}
