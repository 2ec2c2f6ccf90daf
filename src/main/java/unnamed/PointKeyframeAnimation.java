/*
 * KeyframeValues for PointF keyframes whose createAnimation builds a new PointKeyframeEvaluator
 * over the stored keyframes on each call.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeValues<PointF, PointF> {

  public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new PointKeyframeEvaluator(keyframes);
  }
}
