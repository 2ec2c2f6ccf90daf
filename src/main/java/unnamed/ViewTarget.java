package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/** A Glide target that shows the loaded resource in an ImageView (a bitmap or a drawable). */
public abstract class ViewTarget extends ImageViewTarget<Object> {
    public ViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Object resource) {
        showBitmap(resource);
    }

    public void showBitmap(Object resource) {
        if (resource instanceof android.graphics.Bitmap) {
            view.setImageBitmap((android.graphics.Bitmap) resource);
        } else {
            view.setImageDrawable((android.graphics.drawable.Drawable) resource);
        }
    }
}
