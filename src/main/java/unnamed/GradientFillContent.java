/*
 * Draws a linear or radial gradient. Its colors, start point and end point come from keyframe
 * animations that are registered on the layer and report changes to this object. On each draw, the
 * progress of the three animations is bucketed into cacheSteps steps to form a key, and a Shader
 * built for that key is reused from a per-type cache. A GRADIENT_COLOR value callback adds a
 * static animation, and its colors replace the animated ones before a shader is built.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

/**
 * 渐变描边描述类
 */
public class GradientFillContent extends BaseDrawContent {

  public final String name;
  public final GradientType gradientType;
  public final boolean hidden;
  /**
   * Sets the number of progress buckets per animation used in cache keys; more steps give finer
   * gradients and more cached shaders.
   */
  public final int cacheSteps;
  /**
   * Holds shaders keyed by getCacheKey; this class only adds entries to it.
   */
  public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
  public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
  public final RectF bounds = new RectF();

  //渐变颜色动画，起止点动画
  public final BaseKeyframeAnimation<GradientColorArrays, GradientColorArrays> gradientColorAnimation;
  public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
  public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
  @Nullable public StaticKeyframeAnimation colorCallbackAnimation;

  public GradientFillContent(LottieDrawable lottieDrawable, LayerInfo layer, GradientStrokeContent fill) {
    super(lottieDrawable, layer, fill.capType.toPaintCap(), fill.joinType.toPaintJoin(),
            fill.miterLimit, fill.endPoint, fill.gradientColor, fill.dashPatterns, fill.dashOffset);
    name = fill.name;
    gradientType = fill.gradientType;
    hidden = fill.hidden;

    //按动画时长计算缓存步数
    cacheSteps = (int) (lottieDrawable.oOO00o0O.getDuration() /32f);

    // The gradient colors come from fill.startPoint, while the start and end points come from
    // fill.opacity and fill.width.
    gradientColorAnimation = fill.startPoint.OooOo0o();//渐变颜色动画
    gradientColorAnimation.listeners.add(this);//监听动画变化
    layer.addAnimation(gradientColorAnimation);


    startPointAnimation = fill.opacity.OooOo0o();//起止点动画
    startPointAnimation.listeners.add(this);
    layer.addAnimation(startPointAnimation);

    endPointAnimation = fill.width.OooOo0o();//起止点动画
    endPointAnimation.listeners.add(this);
    layer.addAnimation(endPointAnimation);

  }

  @Override public String getName() {
    return name;
  }

  public final int getCacheKey() {
    // Each progress is scaled to a step number; for example, with 10 steps, progresses of 0.2, 0
    // and 0.5 give 2, 0 and 5, and the key is 17*31*2 = 1054, then 1054*31*5 = 163370.
    int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
    int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
    int colorProgress = Math.round(gradientColorAnimation.progress * cacheSteps);
    int hash = 17;
    // A step of zero is skipped because multiplying by it would zero the whole key.
    if (startPointProgress != 0) {
      hash = hash * 31 * startPointProgress;
    }
    if (endPointProgress != 0) {
      hash = hash * 31 * endPointProgress;
    }
    if (colorProgress != 0) {
      hash = hash * 31 * colorProgress;
    }
    return hash;
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }

    getBounds(bounds, parentMatrix, false);

    Shader shader;
    if (gradientType == GradientType.LINEAR) {
      // On a miss, the shader is built from the current values and stored, so later frames at the
      // same steps reuse it instead of allocating a new one.
      long cacheKey = getCacheKey();
      shader = linearGradientCache.get(cacheKey);
      if (shader == null) {
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColorArrays colors = gradientColorAnimation.getValue();
        // applyColorCallback may overwrite colors.ints in place.
        int[] c = applyColorCallback(colors.ints);
        float[] p = colors.floats;
        shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, c, p,
            Shader.TileMode.CLAMP);
        linearGradientCache.put(cacheKey, (LinearGradient) shader);
      }
    } else {
      //径向渐变
      long cacheKey = getCacheKey();
      shader = radialGradientCache.get(cacheKey);
      if (shader == null) {
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColorArrays colors = gradientColorAnimation.getValue();
        int[] c = applyColorCallback(colors.ints);
        float[] p = colors.floats;
        // The radius is the start-to-end distance; for example, start (0,0) and end (3,4) give 5.
        // The end point only sets the radius.
        float r =
            (float) Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y);
        shader =
            new RadialGradient(
                startPoint.x, startPoint.y, r,
                c, p,
                Shader.TileMode.CLAMP);
        radialGradientCache.put(cacheKey, (RadialGradient) shader);
      }
    }

    // A cached shader is shared across frames, so the current parent matrix is applied on every
    // draw.
    shader.setLocalMatrix(parentMatrix);
    paint.setShader(shader);

    super.draw(canvas, parentMatrix, parentAlpha);
  }

  /**
   * 应用颜色回调，存在回调时用回调给出的颜色替换原颜色
   *
   * @param originalColors 原始颜色数组
   * @return 替换后的颜色数组，长度与回调颜色一致
   */
  public final int[] applyColorCallback(int[] originalColors) {
    // When the lengths match, the given array is overwritten in place; otherwise a new array sized
    // to the callback's colors is returned.
    if (colorCallbackAnimation != null) {
      Integer[] callbackColors = (Integer[]) colorCallbackAnimation.getValue();
      if (originalColors.length == callbackColors.length) {
        for (int i = 0; i < originalColors.length; i++) {
          originalColors[i] = callbackColors[i];
        }
      } else {
        originalColors = new int[callbackColors.length];
        for (int i = 0; i < callbackColors.length; i++) {
          originalColors[i] = callbackColors[i];
        }
      }
    }
    return originalColors;
  }

  @Override public <T> void addValueCallback(T property,
      @Nullable ValueCallback2<T> callback) {
    super.addValueCallback(property, callback);
    if (property == LottieProperty.GRADIENT_COLOR) {//颜色回调
      // A null callback removes the earlier color animation from the layer and clears it, so
      // applyColorCallback then leaves colors unchanged.
      if (callback == null) {
        if (colorCallbackAnimation != null) {
          layer.animations.remove(colorCallbackAnimation);
        }
        colorCallbackAnimation = null;
      } else {
        colorCallbackAnimation = new StaticKeyframeAnimation<>(callback, null);
        colorCallbackAnimation.listeners.add(this);
        layer.addAnimation(colorCallbackAnimation);
      }
    }
  }
}
