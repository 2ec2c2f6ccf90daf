/*
 * Holds a drawable and, when given an ImageView, shows that drawable in the view and makes the
 * view visible.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.test.rommatch.activity.HosGuideActivity;

public final class DrawableImageConsumer implements ValueConsumer {
    public final Drawable drawable;

    public DrawableImageConsumer(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void accept(Object thisRef) {
        Drawable drawable2 = this.drawable;
        // The argument must be an ImageView, or the cast throws ClassCastException.
        ImageView imageView = (ImageView) thisRef;
        int i = HosGuideActivity.state;
        imageView.setImageDrawable(drawable2);
        imageView.setVisibility(View.VISIBLE);
    }
}
