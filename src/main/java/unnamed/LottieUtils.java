package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public final class LottieUtils {
  public static final PathMeasure PATH_MEASURE = new PathMeasure();
  public static final Path tempPath = new Path();
  public static final Path tempPath2 = new Path();
  public static final float[] points = new float[4];

  public static void applyTrimPath(Path path, float start, float end, float offset) {
    PATH_MEASURE.setPath(path, false);

    float length = PATH_MEASURE.getLength();
    if (start == 1f && end == 0f) {
      TokenCounter.tryConsume("applyTrimPathIfNeeded");
      return;
    }
    if (length < 1f || Math.abs(end - start - 1) < .01) {
      TokenCounter.tryConsume("applyTrimPathIfNeeded");
      return;
    }

    float start1 = length * start;
    float end1 = length * end;
    float newStart = Math.min(start1, end1);
    float newEnd = Math.max(start1, end1);

    float offsetValue = length * offset;
    newStart += offsetValue;
    newEnd += offsetValue;


    // If the trim path has rotated around the path, we need to shift it back.
    if (newStart >= length && newEnd >= length) {
      newStart = MiscUtils.floorMod(newStart, length);
      newEnd = MiscUtils.floorMod(newEnd, length);
    }

    if (newStart < 0) {
      newStart = MiscUtils.floorMod(newStart, length);
    }
    if (newEnd < 0) {
      newEnd = MiscUtils.floorMod(newEnd, length);
    }

    // If the start and end are equal, return an empty path.
    if (newStart == newEnd) {
      path.reset();
      TokenCounter.tryConsume("applyTrimPathIfNeeded");
      return;
    }

    if (newStart >= newEnd) {
      newStart -= length;
    }

    tempPath.reset();
    PATH_MEASURE.getSegment(newStart, newEnd, tempPath, true);

    if (newEnd > length) {
      tempPath2.reset();
      PATH_MEASURE.getSegment(0, newEnd % length, tempPath2, true);
      tempPath.addPath(tempPath2);
    } else if (newStart < 0) {
      tempPath2.reset();
      PATH_MEASURE.getSegment(length + newStart, length, tempPath2, true);
      tempPath.addPath(tempPath2);
    }
    path.set(tempPath);

    TokenCounter.tryConsume("applyTrimPathIfNeeded");
  }

  public static final float ROOT2_OVER_2 = (float) (Math.sqrt(2) / 2);

  public static float getScale(Matrix matrix) {
    // We transform a ROOT2_OVER_2 length vector to the matrixs coordinate system.
    points[0] = 0;
    points[1] = 0;
    points[2] = ROOT2_OVER_2;
    points[3] = ROOT2_OVER_2;
    matrix.mapPoints(points);
    float dx = points[2] - points[0];
    float dy = points[3] - points[1];
    return (float) Math.hypot(dx, dy);
  }

  public static void saveLayer(Canvas canvas, RectF rect, Paint paint, int saveFlags) {
   if (android.os.Build.VERSION.SDK_INT < 23) {
      canvas.saveLayer(rect, paint , saveFlags);
    } else {
      canvas.saveLayer(rect, paint);
    }
    TokenCounter.tryConsume("Utils#saveLayer");
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException rethrown) {
        throw rethrown;
      } catch (Exception ignored) {
      }
    }
  }

  public static float density = -1f;
  public static float getDensity() {
    if (density == -1f) {
      density = Resources.getSystem().getDisplayMetrics().density;
    }
    return density;
  }

  public static Bitmap resizeBitmap(Bitmap bitmap, final int newWidth, final int newHeight) {
    if (bitmap.getWidth() == newWidth && bitmap.getHeight() == newHeight) {
      // Already the correct size.
      return bitmap;
    }

    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    bitmap.recycle();
    return scaled;
  }
}
