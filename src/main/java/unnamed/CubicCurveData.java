/*
 * Holds one curve point as three PointF values: the vertex and its incoming and outgoing tangent
 * control points; the no-argument form starts all three at the origin.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CubicCurveData {
  public final PointF vertices;
  public final PointF inTangents;
  public final PointF outTangents;

  public CubicCurveData() {
    vertices = new PointF();
    inTangents = new PointF();
    outTangents = new PointF();
  }

  public CubicCurveData(PointF vertices, PointF inTangents, PointF outTangents) {
    this.vertices = vertices;
    this.inTangents = inTangents;
    this.outTangents = outTangents;
  }
}
