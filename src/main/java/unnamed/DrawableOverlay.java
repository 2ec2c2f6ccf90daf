/*
 * Named node that can report its bounds under a matrix and draw itself onto a canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableOverlay extends NamedNode {
    void getBounds(RectF rectF, Matrix matrix, boolean applyParents);

    void drawContent(Canvas canvas, Matrix matrix, int i);
}
