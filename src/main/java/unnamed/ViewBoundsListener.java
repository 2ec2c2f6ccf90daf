/*
 * Receives a view's visible rectangle and visible ratio, and has cancel and release hooks.
 */
package unnamed;

import android.graphics.Rect;

public interface ViewBoundsListener {

    void cancel();

    void release();

    void onBoundsChanged(Rect viewRect, int visibleRatio);
}
