/*
 * Keyframe animation that blends two gradients, each held as a float array and an int color array,
 * one index at a time. The constructor sizes a single result object from the first keyframe's
 * start value. Each interpolate call overwrites that object and returns it, so a caller that keeps
 * a result must copy it before the next frame.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class ColorStopInterpolator extends KeyframeAnimation {
   public final GradientColorArrays interpolatedGradient;

   public ColorStopInterpolator(List list) {
      super(list);
      // Size comes from the first keyframe only, and a null start value there gives zero-length
      // result arrays.
      int size = 0;
      GradientColorArrays startValue = (GradientColorArrays) ((Keyframe) list.get(0)).startValue;
      if (startValue != null) {
         size = startValue.ints.length;
      }
      this.interpolatedGradient = new GradientColorArrays(new float[size], new int[size]);
   }

   @Override
   public Object interpolate(Keyframe keyframe, float keyFraction) {
      GradientColorArrays gradientColorArrays = this.interpolatedGradient;
      GradientColorArrays gradientColorArrays2 = (GradientColorArrays) keyframe.startValue;
      GradientColorArrays gradientColorArrays3 = (GradientColorArrays) keyframe.endValue;
      Objects.requireNonNull(gradientColorArrays);
      // Start and end must have the same number of entries; 3 against 4 throws with a message
      // ending in "(3 vs 4)".
      if (gradientColorArrays2.ints.length != gradientColorArrays3.ints.length) {
         throw new IllegalArgumentException(StringUtils2.append(StringUtils2.newBuilderWith("Cannot interpolate between gradients. Lengths vary (")
               .append(gradientColorArrays2.ints.length).append(" vs "), gradientColorArrays3.ints.length, ")"));
      } else {
         // The loop runs over the start value's length, so the result arrays must be at least that
         // long or the writes go out of bounds.
         for (int i = 0; i < gradientColorArrays2.ints.length; ++i) {
            gradientColorArrays.floats[ i ] = MiscUtils.lerp(gradientColorArrays2.floats[ i ], gradientColorArrays3.floats[ i ], keyFraction);
            // Colors are blended by interpolateColor with the fraction first, for example 0.5
            // giving the midpoint between the start and end color.
            gradientColorArrays.ints[ i ] = CommonUtils.interpolateColor(keyFraction, gradientColorArrays2.ints[ i ], gradientColorArrays3.ints[ i ]);
         }
         return this.interpolatedGradient;
      }
   }
}
