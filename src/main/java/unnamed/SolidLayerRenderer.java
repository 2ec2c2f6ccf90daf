/*
 * Draws a layer as a filled rectangle from the origin to (o000ooo0, ooOO000o) in the colour
 * layerModel.oo0oO0. draw combines that colour's alpha with the transform opacity and the parent
 * alpha, maps the four corners through the parent matrix and fills the resulting path. getBounds
 * reports the same rectangle through transformMatrix, and addValueCallback sets or clears a colour
 * filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

/**
 * Fill content that has a solid color set.
 */
public class SolidLayerRenderer extends BaseLayer {

  public final RectF rect = new RectF();
  public final Paint solidPaint = new LayerPaint();
  /**
   * Corner coordinates as x,y pairs, reused by draw so that no array is allocated per frame.
   */
  public final float[] points = new float[8];
  public final Path path = new Path();
  public final Layer layer;
  @Nullable public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public SolidLayerRenderer(LottieDrawable lottieDrawable, Layer layerModel) {
    super(lottieDrawable, layerModel);
    layer = layerModel;
    solidPaint.setAlpha(0);
    solidPaint.setStyle(Paint.Style.FILL);
    solidPaint.setColor(layerModel.oo0oO0);
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    int alpha = Color.alpha(layer.oo0oO0);
    if (alpha == 0) {
      // A fully transparent color draws nothing.
      return;
    }
    // Opacity is a percentage from 0 to 100; with no opacity animation the layer counts as fully
    // opaque.
    int opacity = transform.opacity == null ? 100 : transform.opacity.getValue();
    // Apply opacity to the alpha channel of the layer color
    alpha = (int) (alpha / 255f * opacity / 100f * (parentAlpha / 255f) * 255f);
    solidPaint.setAlpha(alpha);
    if (colorFilterAnimation != null) {
      solidPaint.setColorFilter(colorFilterAnimation.getValue());
    }

    // Scaling can bring a non-zero colour alpha down to 0, for example with opacity 0, so this
    // second check skips drawing.
    if (alpha > 0) {
      points[0] = 0;
      points[1] = 0;
      points[2] = layer.o000ooo0;
      points[3] = 0;
      points[4] = layer.o000ooo0;
      points[5] = layer.ooOO000o;
      points[6] = 0;
      points[7] = layer.ooOO000o;
      // mapPoints writes back into the array, so the corners must be refilled before every
      // mapping.
      parentMatrix.mapPoints(points);

      path.reset();
      path.moveTo(points[0], points[1]);
      path.lineTo(points[2], points[3]);
      path.lineTo(points[4], points[5]);
      path.lineTo(points[6], points[7]);
      path.lineTo(points[0], points[1]);
      path.close();

      canvas.drawPath(path, solidPaint);
    }
  }

  @Override public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    transform.applyValueCallback(property, callback);
    if (property == LottieProperty.COLOR_FILTER) {
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        // Wraps the callback in a static animation with no keyframe value, so draw obtains the
        // filter through getValue.
        colorFilterAnimation = new StaticKeyframeAnimation<>(callback, null);
      }
    }
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Whatever the base call puts in outBounds is overwritten below with the layer rectangle
    // mapped by transformMatrix.
    super.getBounds(outBounds, parentMatrix, applyParents);
    rect.set(0, 0, layer.o000ooo0, layer.ooOO000o);
    transformMatrix.mapRect(rect);
    outBounds.set(rect);
  }
}
