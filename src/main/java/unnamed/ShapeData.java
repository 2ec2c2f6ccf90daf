/*
 * Describes a path as a start point, an ordered list of cubic curves and a flag for whether the
 * path closes.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
  public PointF initialPoint;
  public final List<CubicCurveData> curves;
  public boolean closed;

  public ShapeData(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
    this.initialPoint = initialPoint;
    this.closed = closed;
    // The list is copied, so later changes to the caller's list do not affect this shape.
    this.curves = new ArrayList<>(curves);
  }

  /**
   * Leaves initialPoint null and closed false until a caller sets them.
   */
  public ShapeData() {
    curves = new ArrayList<>();
  }

  @Override public String toString() {
    return "ShapeData{" +
        "numCurves=" + curves.size() +
        "closed=" + closed +
        '}';
  }
}
