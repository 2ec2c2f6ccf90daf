/*
 * Turns one JSON keyframe object, or a plain value when not animated, into a Keyframe, with values
 * read by the supplied ValueParser. Easing comes from the "o" and "i" control points, which become
 * a path interpolator shared through a class-wide cache of weak references keyed by a hash of the
 * points. Hold keyframes, and keyframes without both points, use the shared linear interpolator.
 * The cache is created lazily under the class lock.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class KeyframeParser {

  public static final Interpolator linearInterpolator = new LinearInterpolator();
  /**
   * Cache the interpolators for known control points.
   */
  public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

  /**
   * The position of each name is the case number that selectName returns in parseKeyframe; for
   * example, "h" is 5.
   */
  public static JsonReader.Options names = JsonReader.Options.of(
      "t",
      "s",
      "e",
      "o", "i", "h", "to", "ti");

  public static <T> Keyframe<T> parse(JsonReader reader, Composition composition,
      float scale, ValueParser<T> valueParser, boolean animated) throws IOException {
    if (animated) {
      return parseKeyframe(composition, reader, scale, valueParser);
    } else {
      return parseStaticValue(reader, scale, valueParser);
    }
  }

  private static <T> Keyframe<T> parseKeyframe(
      Composition composition, JsonReader reader, float scale, ValueParser<T> valueParser)
      throws IOException {
    // A key that is missing from the object keeps its default: start frame 0, null values and no
    // control points.
    float startFrame = 0f;
    T startValue = null;
    T endValue = null;
    Interpolator interpolator = null;
    boolean hold = false;
    PointF pathCp1 = null;
    PointF pathCp2 = null;
    PointF cp1 = null;
    PointF cp2 = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(names)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        case 3:
          cp1 = JsonValueParser.parsePoint(reader, scale);
          break;
        case 4:
          cp2 = JsonValueParser.parsePoint(reader, scale);
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          pathCp1 = JsonValueParser.parsePoint(reader, scale);
          break;
        case 7:
          pathCp2 = JsonValueParser.parsePoint(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    if (hold) {
      interpolator = linearInterpolator;
      // A hold keeps the start value for the whole segment by making the end value equal to it.
      endValue = startValue;
    } else {
      if (cp1 != null && cp2 != null) {
        // The control points are clamped, x to plus or minus scale and y to plus or minus 100,
        // before they are divided by scale below.
        cp1.x = MiscUtils.clampFloat(cp1.x, -scale, scale);
        cp1.y = MiscUtils.clampFloat(cp1.y, -100f, 100f);
        cp2.x = MiscUtils.clampFloat(cp2.x, -scale, scale);
        cp2.y = MiscUtils.clampFloat(cp2.y, -100f, 100f);
        // Hash of the control points, used as the cache key.
        int hash = 17;
        // Zero coordinates are skipped so that they do not zero the key. With cp1 (0.5, 0) and cp2
        // (0.5, 1), the key goes 17, 263, 4076, 126356, with each product truncated to int.
        if (cp1.x != 0) {
          hash = (int) (hash * 31 * cp1.x);
        }
        if (cp1.y != 0) {
          hash = (int) (hash * 31 * cp1.y);
        }
        if (cp2.x != 0) {
          hash = (int) (hash * 31 * cp2.x);
        }
        if (cp2.y != 0) {
          hash = (int) (hash * 31 * cp2.y);
        }
        WeakReference<Interpolator> interpolatorRef = getInterpolator(hash);
        if (interpolatorRef != null) {
          interpolator = interpolatorRef.get();
        }
        // A missing entry and a referent that has already been garbage-collected both lead to
        // building a new interpolator and caching it.
        if (interpolatorRef == null || interpolator == null) {
          interpolator = PathInterpolatorCompat.create(cp1.x / scale, cp1.y / scale, cp2.x / scale,
              cp2.y / scale);
          try {
            putInterpolator(hash, new WeakReference<>(interpolator));
          } catch (ArrayIndexOutOfBoundsException e) {
            // The interpolator is still used even if caching it fails.
          }
        }
      } else {
        interpolator = linearInterpolator;
      }
    }

    Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator,
        startFrame, null);
    keyframe.pathCp1 = pathCp1;
    keyframe.pathCp2 = pathCp2;
    return keyframe;
  }

  private static <T> Keyframe<T> parseStaticValue(
      JsonReader reader, float scale, ValueParser<T> valueParser)
      throws IOException {
    T value = valueParser.parse(reader, scale);
    return new Keyframe<>(value);
  }

  @Nullable
  private static WeakReference<Interpolator> getInterpolator(int hash) {
    synchronized (KeyframeParser.class) {
      if (interpolatorCache == null) {
        interpolatorCache = new SparseArrayCompat<>();
      }
      return interpolatorCache.get(hash);
    }
  }

  private static void putInterpolator(int hash, WeakReference<Interpolator> interpolator) {
    synchronized (KeyframeParser.class) {
      // This depends on getInterpolator having run first, because only it creates
      // interpolatorCache; parseKeyframe always looks up before it stores.
      interpolatorCache.put(hash, interpolator);
    }
  }
}
