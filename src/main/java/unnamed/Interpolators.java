/*
 * Shared animation interpolator constants, including a custom quintic ease-out curve.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {

    /** @see DecelerateInterpolator */
    public static final Interpolator DECELERATE = new DecelerateInterpolator();

    static {
        // The instance created here is discarded and not kept in any field.
        new FastOutSlowInInterpolator();
    }

    public static final Interpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();
    public static final Interpolator LINEAR = new LinearInterpolator();
    public static final Interpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();

    /** Quint ease-out: 1 + (t - 1)^5 */
    public static final Interpolator EASE_OUT_QUINT = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            // Examples: t=0 gives 1 + (-1) = 0, t=0.5 gives 1 - 0.03125 = 0.96875, t=1 gives 1;
            // the curve rises fast and flattens near the end.
            return 1.0f + t * t * t * t * t;
        }
    };

}
