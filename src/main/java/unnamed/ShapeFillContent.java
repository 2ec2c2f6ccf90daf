/*
 * Draws a solid-fill shape for a Lottie layer. The fill's colour and opacity animations are added
 * to the layer and listened to, so any value change invalidates the drawable. attachNodes collects
 * the path-providing contents that follow the fill. Both drawContent and updateBounds rebuild one
 * combined path from those contents under the parent matrix. addValueCallback lets callers
 * override the colour or opacity, or add a colour filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class ShapeFillContent implements DrawableOverlay, BaseKeyframeAnimation.AnimationListener, ContentGroupNode {
    public final Path path = new Path();
    public final Paint paint = new CompatPaint(Paint.ANTI_ALIAS_FLAG);
    public final String              name;
    public final boolean             hidden;
    public final LottieDrawable      drawable;
    public final BaseLayer              layer;
    public final BaseKeyframeAnimation<Integer, Integer>       colorAnimation;
    public final BaseKeyframeAnimation<Integer, Integer>       opacityAnimation;
    @Nullable
    public       BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public ShapeFillContent(LottieDrawable drawable, BaseLayer layer, ShapeFill fill) {
        this.layer = layer;
        name       = fill.name;
        // hidden takes the fill's antiAlias flag, and drawContent draws nothing while it is true.
        hidden     = fill.antiAlias;
        this.drawable = drawable;

        // Unless both colour and opacity are present, both animations stay null, nothing is
        // registered on the layer and the path's fill type is left unchanged.
        if (fill.color == null || fill.opacity == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }

        path.setFillType(fill.fillType);

        colorAnimation = fill.color.createAnimation();
        // Listening here routes every colour change to onValueChanged, which invalidates the
        // drawable so it redraws.
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);

        opacityAnimation = fill.opacity.createAnimation();
        opacityAnimation.listeners.add(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }


    public final List<KeyPathElement> contents = new ArrayList<>();

    @Override
    public void attachNodes(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // Only contents after this fill are taken, and only those that are KeyPathElements.
        // Calling this again appends, so the same content can be added twice.
        for (int i = 0; i < contentsAfter.size(); i++) {
            NamedNode content = contentsAfter.get(i);

            if (content instanceof KeyPathElement) {
                contents.add((KeyPathElement) content);
            }
        }
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPathStatic(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        ColorValueAnimation colorValueAnimation = (ColorValueAnimation) colorAnimation;
        // The colour comes from the current keyframe and interpolated progress. This cast requires
        // the colour animation to be a ColorValueAnimation.
        paint.setColor(colorValueAnimation.getIntValue(colorValueAnimation.getCurrentKeyframe(),
                colorValueAnimation.getInterpolatedProgress()));
        // Parent alpha is combined with the opacity percentage. For example, parentAlpha 255 and
        // opacity 50 give 0.5 × 255 = 127.5, which is truncated to 127; the clamp keeps the result
        // within 0..255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100) * 255);
        paint.setAlpha(MiscUtils.clampInt(alpha, 0, 255));
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        // The path is rebuilt on every draw, with each content's path transformed by parentMatrix,
        // so it reflects their current shapes.
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
        TokenCounter.tryConsume("FillContent#draw");
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
        if (property == LottieProperty.COLOR) {
            // Colour and opacity overrides are placed on the existing animations, and a null
            // callback is stored as given.
            colorAnimation.valueCallback = (ValueCallback2<Integer>) callback;
        } else if (property == LottieProperty.OPACITY) {
            opacityAnimation.valueCallback = (ValueCallback2<Integer>) callback;
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                // A null callback drops the filter animation. Otherwise a static animation
                // wrapping the callback is created, listened to and added to the layer, so filter
                // changes also trigger a redraw.
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation =
                        new StaticKeyframeAnimation<>((ValueCallback2<ColorFilter>) callback, null);
                colorFilterAnimation.listeners.add(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void updateBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }
        // For example, a path spanning x 10..20 ends with bounds 9..21.
        path.computeBounds(outBounds, false);
        // Expand the bounds by one pixel on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }
}
