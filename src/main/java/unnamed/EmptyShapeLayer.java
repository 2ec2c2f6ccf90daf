/*
 * Lottie layer that draws nothing and reports empty bounds. computeBounds lets the base class run
 * first and then resets the rectangle to zero size, and drawLayer does nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class EmptyShapeLayer extends BaseLayer {
   public EmptyShapeLayer(LottieDrawable drawable, Layer layer) {
      super(drawable, layer);
   }

   @Override
   public void computeBounds(RectF bounds, Matrix matrix, boolean applyParents) {
      super.computeBounds(bounds, matrix, applyParents);
      bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
   }

   @Override
   public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
   }
}
