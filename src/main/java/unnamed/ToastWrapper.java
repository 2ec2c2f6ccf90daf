/*
 * Holds a toast and its view, shows the toast whenever bounds are reported, and drops all three
 * references on release. Cancel after release does nothing, because the toast is then null.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/** A toast with its own view; shown when told of its bounds. */
public class ToastWrapper implements ViewBoundsListener {
    public Toast toast;
    public View view;
    public TextView textView;

    @Override
    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void release() {
        toast = null;
        view = null;
        textView = null;
    }

    @Override
    public void onBoundsChanged(Rect viewRect, int visibleRatio) {
        // Any rectangle and visible ratio show the toast.
        if (toast != null) {
            toast.show();
        }
    }
}
