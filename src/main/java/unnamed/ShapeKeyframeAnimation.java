/*
 * Holds gradient-colour keyframes and hands them to a ColorStopInterpolator when an animation is
 * requested.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeValues<GradientColorArrays, GradientColorArrays> {
   public ShapeKeyframeAnimation(List<Keyframe<GradientColorArrays>> keyframes) {
      super(keyframes);
   }

   @Override
   public BaseKeyframeAnimation<GradientColorArrays, GradientColorArrays> createAnimation() {
      // Each call returns a new interpolator over the same keyframe list.
      return new ColorStopInterpolator(this.keyframes);
   }
}
