/*
 * Holds one animated segment (start and end values, an optional interpolator and a frame span) and
 * converts its frames into progress fractions of the owning composition's duration. Both progress
 * ends are computed on first request and cached, with Float.MIN_VALUE marking a value not yet
 * computed. A keyframe built from a single value has no composition, so it spans progress 0 to 1.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public class Keyframe<T> {
  @Nullable public final T startValue;
  @Nullable public T endValue;
  @Nullable public final Interpolator interpolator;
  public final float startFrame;
  @Nullable public Float endFrame;
  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  @Nullable public final Composition composition;
  public float startValueFloat = -3.9876458E06F;
  public float endValueFloat = -3.9876458E06F;
  public int startValueInt = 784923401;
  public int endValueInt = 784923401;
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public Keyframe(Composition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, float start, @Nullable Float end) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.startFrame = start;
    this.endFrame = end;
  }

  public Keyframe(T value) {
    composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public boolean containsProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
    // The range is half-open, so for a keyframe spanning 0.25 to 0.75 a progress of 0.25 is
    // contained and 0.75 is not.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    } else if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames / composition.getDurationFrames();
        // Example: a composition starting at frame 0 with 100 frames and a keyframe from frame 25
        // to 75 give start 0.25 and end 0.25 + 0.5 = 0.75. Because the result is cached, changing
        // endFrame after the first call has no effect.
        endProgress = startProgress + durationProgress;
      }
    }

    return endProgress;
  }

  /**
   * Whether this represents a single value (i.e. non-animating).
   */
  public boolean isStatic() {
    return interpolator == null;
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    } else if (startProgress == Float.MIN_VALUE) {
      // The offset is taken from the composition's own start frame, so a keyframe on that frame
      // gets 0.
      startProgress = (startFrame - composition.startFrame)
          / composition.getDurationFrames();
    }
    return startProgress;
  }

  @Override
  public String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }
}
