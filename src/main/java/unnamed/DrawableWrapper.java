/*
 * Transition options for loads whose result is a Drawable; it adds no members.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableWrapper extends com.bumptech.glide.TransitionOptions<DrawableWrapper, Drawable> {}
