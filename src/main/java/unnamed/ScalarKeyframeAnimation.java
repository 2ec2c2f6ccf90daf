/*
 * Animates a float value. The current keyframe and its linear progress are turned into a value. A
 * value callback can override the result; otherwise the value is interpolated linearly between the
 * keyframe's start and end.
 */
package unnamed;

import java.util.List;

public class ScalarKeyframeAnimation extends KeyframeAnimation {
   public ScalarKeyframeAnimation(List<Keyframe<Float>> keyframes) {
      super(keyframes);
   }

   public float getFloatValue() {
      return this.computeFloatValue(this.getCurrentKeyframe(), this.getLinearCurrentKeyframeProgress());
   }

   public float computeFloatValue(Keyframe<Float> keyframe, float progress) {
      if (keyframe.startValue == null || keyframe.endValue == null) {
         throw new IllegalStateException("Missing values for keyframe.");
      }

      ValueCallback2 valueCallback = this.valueCallback;
      if (valueCallback != null) {
         // The callback receives the linear progress and the interpolated keyframe and overall
         // progress separately.
         Float value = (Float)valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, this.getInterpolatedCurrentKeyframeProgress(), this.interpolatedProgress);
         // A null from the callback falls through to the keyframe's own values.
         if (value != null) {
            return value;
         }
      }

      // The comparison against this marker value unboxes the start once and caches it on the
      // keyframe; the end is handled the same way below.
      if (keyframe.startValueFloat == -3.9876458E6F) {
         keyframe.startValueFloat = keyframe.startValue.floatValue();
      }

      float startValue = keyframe.startValueFloat;
      if (keyframe.endValueFloat == -3.9876458E6F) {
         keyframe.endValueFloat = keyframe.endValue.floatValue();
      }

      // Interpolates with progress as a fraction: start 10, end 20 and progress 0.25 give 12.5.
      return MiscUtils.lerp(startValue, keyframe.endValueFloat, progress);
   }

   @Override
   public Object getValue(Keyframe keyframe, float progress) {
      return this.computeFloatValue(keyframe, progress);
   }
}
