/*
 * Draws an image layer of a Lottie animation. The bitmap for the layer's reference id is found
 * through the drawable's ImageAssetManager, scaled by screen density, and painted through the
 * layer matrix with the given alpha and an optional colour filter. loadBitmap serves both draw and
 * getBounds. It rebuilds the asset manager when the host view's context differs from the
 * manager's. It fills the manager's cache from a delegate, an inline base64 data URL, or a file in
 * the images folder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.io.IOException;
import java.io.InputStream;

public class ImageKeyframeLayer extends BaseLayer {
   @Nullable
   public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
   /**
    * The source and destination rectangles are reused fields, so each draw fills them instead of
    * allocating new ones.
    */
   public final Rect dstRect = new Rect();
   public final Paint paint = new LayerPaint(3);
   public final Rect srcRect = new Rect();

   public ImageKeyframeLayer(LottieDrawable drawable, Layer layer) {
      super(drawable, layer);
   }

   @Override
   public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
      // Every property is offered to the transform. The colour-filter property also replaces
      // colorFilterAnimation, and a null callback clears it.
      this.transform.addValueCallback(property, callback);
      if (property == LottieProperty.COLOR_FILTER) {
         if (callback == null) {
            this.colorFilterAnimation = null;
         } else {
            // Built with no fixed value, so the filter that draw reads comes from the callback.
            this.colorFilterAnimation = new StaticKeyframeAnimation(callback, (ColorFilter)null);
         }
      }

   }

   @Override
   public void draw(@NonNull Canvas canvas, Matrix matrix, int alpha) {
      Bitmap bitmap = this.loadBitmap();
      // With no bitmap, or a recycled one, nothing is drawn this frame; Canvas throws when asked
      // to draw a recycled bitmap.
      if (bitmap != null) {
         if (!bitmap.isRecycled()) {
            float density = LottieUtils.getDensity();
            this.paint.setAlpha(alpha);
            BaseKeyframeAnimation<ColorFilter, ColorFilter> animation = this.colorFilterAnimation;
            if (animation != null) {
               // Read on every frame, so a changing callback value is picked up.
               this.paint.setColorFilter(animation.getValue());
            }

            // save, concat and restore confine the layer matrix to this bitmap, so later drawing
            // on the canvas keeps its own transform.
            canvas.save();
            canvas.concat(matrix);
            this.srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The destination is the bitmap size times density. For example, a 100x50 bitmap at
            // density 2.0 fills 200x100 in layer space. The int cast drops any fraction.
            this.dstRect.set(0, 0, (int)(bitmap.getWidth() * density), (int)(bitmap.getHeight() * density));
            canvas.drawBitmap(bitmap, this.srcRect, this.dstRect, this.paint);
            canvas.restore();
         }
      }
   }

   @Override
   public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      // The superclass bounds stand only when no bitmap loads; otherwise they are overwritten
      // below.
      super.getBounds(outBounds, parentMatrix, applyParents);
      Bitmap bitmap = this.loadBitmap();
      if (bitmap != null) {
         float width = bitmap.getWidth();
         float scaledWidth = LottieUtils.getDensity() * width;
         float height = bitmap.getHeight();
         // Uses the same density scaling as draw, then maps the result through boundsMatrix.
         outBounds.set(0.0F, 0.0F, scaledWidth, LottieUtils.getDensity() * height);
         this.boundsMatrix.mapRect(outBounds);
      }
   }

   @Nullable
   public final Bitmap loadBitmap() {
      String refId = this.layer.refId;
      LottieDrawable drawable = this.drawable;
      Drawable.Callback callback = drawable.getCallback();
      Bitmap bitmap = null;
      ImageAssetManager assetManager;
      // Without a callback no asset manager is used, so no image is returned.
      if (callback == null) {
         assetManager = null;
      } else {
         ImageAssetManager current = drawable.imageAssetManager;
         if (current != null) {
            Drawable.Callback viewCallback = drawable.getCallback();
            Context context;
            // A context is only taken from a callback that is a View; any other callback counts as
            // no context.
            if (viewCallback == null || !(viewCallback instanceof View)) {
               context = null;
            } else {
               context = ((View)viewCallback).getContext();
            }

            // A manager created for another context is dropped and rebuilt below.
            if (!(context == null && current.context == null || current.context.equals(context))) {
               drawable.imageAssetManager = null;
            }
         }

         if (drawable.imageAssetManager == null) {
            // Built from the drawable's current callback, delegate, folder and composition image
            // map, and stored on the drawable so the next call reuses it.
            drawable.imageAssetManager = new ImageAssetManager(drawable.getCallback(), drawable.imageAssetDelegate, drawable.imagesFolder, drawable.composition.images);
         }

         assetManager = drawable.imageAssetManager;
      }

      if (assetManager != null) {
         // Ids missing from the composition's image map leave the bitmap null.
         ImageAssetInfo asset = assetManager.imageAssets.get(refId);
         if (asset != null) {
            Bitmap cached = asset.bitmap;
            if (cached != null) {
               bitmap = cached;
            } else {
               ImageBitmapDelegate delegate = assetManager.delegate;
               if (delegate != null) {
                  // A delegate, when set, handles loading entirely. Only a non-null result is
                  // cached, so a null result is requested again next time.
                  bitmap = delegate.fetchBitmap(asset);
                  if (bitmap != null) {
                     assetManager.putBitmap(refId, bitmap);
                  }
               } else {
                  String fileName = asset.fileName;
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  // Marks the source as 160 dpi, Android's baseline density, with scaling allowed.
                  options.inScaled = true;
                  options.inDensity = 160;
                  // A data URL whose base64 marker comes after position 0 is decoded from the text
                  // after the first comma instead of being read from assets.
                  if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                     byte[] bytes;
                     try {
                        bytes = Base64.decode(fileName.substring(fileName.indexOf(',') + 1), 0);
                     } catch (IllegalArgumentException e) {
                        LogUtils.warn("data URL did not have correct base64 format.", e);
                        // Malformed base64 is logged and null is returned, with nothing cached.
                        return bitmap;
                     }
                     bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                     // putBitmap receives whatever decodeByteArray returned, including null for
                     // unreadable image data.
                     assetManager.putBitmap(refId, bitmap);
                  } else {
                     InputStream stream;
                     try {
                        if (TextUtils.isEmpty(assetManager.imagesFolder)) {
                           // This exception is not caught by the IOException handler below, so it
                           // reaches the caller of loadBitmap.
                           throw new IllegalStateException("You must set an images folder before loading an image. Set it with LottieComposition#setImagesFolder or LottieDrawable#setImagesFolder");
                        }
                        // The path is the folder string plus the file name with no separator
                        // added, so "images/" plus "img_0.png" gives "images/img_0.png".
                        stream = assetManager.context.getAssets().open(assetManager.imagesFolder + fileName);
                     } catch (IOException e) {
                        // A missing asset is logged and yields null without caching.
                        LogUtils.warn("Unable to open asset.", e);
                        return bitmap;
                     }
                     // The decoded image is resized to the width and height the asset declares
                     // before it is cached.
                     bitmap = LottieUtils.resizeBitmap(BitmapFactory.decodeStream(stream, null, options), asset.width,
                             asset.height);
                     assetManager.putBitmap(refId, bitmap);
                  }
               }
            }
         }
      }

      return bitmap;
   }
}
