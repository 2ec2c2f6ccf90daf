/*
 * Gives Glide transition options that fade the loaded image in with the platform fade_in
 * animation. Every other factory method returns what crossFade returns.
 */
package unnamed;

import com.bumptech.glide.GenericTransitionOptions;

/** Glide transitions: the loaded image fades in, for bitmap and drawable loads alike. */
public final class TransitionFactory {
    public static GenericTransitionOptions<Object> crossFade() {
        // The animation is the Android framework's own resource, so the app needs none of its own.
        return GenericTransitionOptions.with(android.R.anim.fade_in);
    }

    public static GenericTransitionOptions<Object> fadeTransition() {
        return crossFade();
    }

    public static GenericTransitionOptions<Object> bitmapTransition() {
        return crossFade();
    }

    public static GenericTransitionOptions<Object> defaultTransition() {
        return crossFade();
    }

    public static GenericTransitionOptions<Object> create() {
        return crossFade();
    }

    public static GenericTransitionOptions<Object> build() {
        return crossFade();
    }
}
