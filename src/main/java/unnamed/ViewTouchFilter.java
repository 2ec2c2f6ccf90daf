package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ViewTouchFilter implements TouchFilter {
  public PointF touchPoint;

  public TouchFilter parent;

  public boolean useBounds = true;

  // Defers to the parent filter when one is set.
  public boolean hitTest(View child) {
    TouchFilter parent = this.parent;
    if (parent != null) {
      return ((ViewTouchFilter) parent).hitTest(child);
    }
    return CompatUtils.canScrollDownNested(child, touchPoint, useBounds);
  }

  // Defers to the parent filter when one is set.
  public boolean isInside(View child) {
    TouchFilter parent = this.parent;
    if (parent != null) {
      return ((ViewTouchFilter) parent).isInside(child);
    }
    return CompatUtils.canScrollUpNested(child, touchPoint);
  }
}
