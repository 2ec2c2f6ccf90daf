/*
 * Draws a downward-pointing arrow that fills the bounds. The tip sits at bottom centre and two
 * diagonal wings reach the left and right edges at mid-height. A vertical shaft about 30/225 of
 * the width wide runs up to the top. The path is rebuilt only when the bounds size changes, then
 * filled with the inherited paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BasePaintDrawable {
    public int lastWidth = 0;
    public int lastHeight = 0;
    public Path path = new Path();

    @Override // unnamed.BasePaintDrawable, android.graphics.drawable.Drawable
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Comparing against the cached size skips rebuilding the path on every frame; the first
        // draw always rebuilds, because both fields start at zero unless the bounds are empty.
        if (lastWidth != width || lastHeight != height) {
            // This is integer division before widening, so width 225 gives d = 30, while width 100
            // gives 3000/225 = 13 rather than 13.33.
            double d = (width * 30) / 225;
            // sin(π/4) ≈ 0.707, so for d = 30, sin ≈ 21.2 is the inward step of each wing and sin2
            // ≈ 42.4 is how far the shaft stops above the tip.
            float sin = (float) (Math.sin(0.7853981633974483d) * d);
            float sin2 = (float) (d / Math.sin(0.7853981633974483d));
            this.path.reset();
            this.path.moveTo(width / 2, height);
            this.path.lineTo(0.0f, height / 2);
            Path path = this.path;
            float f = height / 2;
            path.lineTo(sin, f - sin);
            Path path2 = this.path;
            float f2 = width / 2;
            int i = (int) d;
            float f3 = sin2;
            path2.lineTo(f2 - (i / 2), (height - f3) - (i / 2));
            this.path.lineTo(f2 - (i / 2), 0.0f);
            this.path.lineTo(f2 + (i / 2), 0.0f);
            Path path3 = this.path;
            path3.lineTo(f2 + (i / 2), (height - f3) - (i / 2));
            this.path.lineTo(width - sin, f - sin);
            this.path.lineTo(width, f);
            this.path.close();
            lastWidth = width;
            lastHeight = height;
        }
        // Runs on every call, whether the path was just rebuilt or reused from the cache.
        canvas.drawPath(this.path, paint);
    }
}
