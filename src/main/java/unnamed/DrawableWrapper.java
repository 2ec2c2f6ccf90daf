package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableWrapper extends BaseTarget<DrawableWrapper, Drawable> {}
