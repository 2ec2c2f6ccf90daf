/*
 * Interpolates a point between a keyframe's start and end values. If a value callback is set and
 * returns non-null, its point is used. Otherwise the point is computed from the progress and
 * written into one reused PointF.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeEvaluator extends KeyframeAnimation {
   /**
    * Reused for every result, so a caller that needs to keep a point must copy it before the next
    * interpolation.
    */
   public final PointF tempPoint = new PointF();

   public PointKeyframeEvaluator(List keyframes) {
      super(keyframes);
   }

   @Override
   public Object interpolateValue(Keyframe keyframe, float keyframeProgress) {
      PointF startPoint, endPoint;
      // Both ends must be present; a keyframe missing either one throws IllegalStateException.
      if (keyframe.startValue != null && keyframe.endValue != null) {
         startPoint = (PointF) keyframe.startValue;
         endPoint = (PointF) keyframe.endValue;
         ValueCallback2<PointF> valueCallback = this.valueCallback;
         if (valueCallback != null) {
            PointF value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, keyframeProgress, this.getInterpolatedKeyframeProgress(), this.progress);
            if (value != null) {
               return value;
            }
         }

         float startX = startPoint.x;
         float x = StringUtils2.scaleAndOffset(endPoint.x, startX, keyframeProgress, startX);
         float startY = startPoint.y;
         // y is start + (end - start) * progress. For example, start 10 and end 30 at progress
         // 0.25 give 15.
         this.tempPoint.set(x, (endPoint.y - startY) * keyframeProgress + startY);
         return this.tempPoint;
      } else {
         throw new IllegalStateException("Missing values for keyframe.");
      }
   }
}
