/*
 * Builds a rounded-rectangle Path for a Lottie shape from three keyframe animations: center
 * position, size and corner radius. The constructor registers these animations with the layer and
 * listens to them. Any change calls markDirty, which drops the cached path and invalidates the
 * drawable, so getPath rebuilds the path on its next call. Simultaneous trim paths placed before
 * this shape feed the path modifier. Value callbacks can replace the source of each animation's
 * value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class RoundedRectangleContent implements BaseKeyframeAnimation.AnimationListener,
    ContentGroupNode, KeyPathElement {
  public final Path path = new Path();
  public final RectF rect = new RectF();

  public final String name;
  public final boolean hidden;
  public final LottieDrawable drawable;
  public final BaseKeyframeAnimation<?, PointF> positionAnimation;
  public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
  public final BaseKeyframeAnimation<?, Float> cornerRadiusAnimation;

  /**
   * True while path matches the current animation values; markDirty clears it.
   */
  public boolean isPathValid;
  public PathModifier pathModifier = new PathModifier();

  public RoundedRectangleContent(final LottieDrawable drawable, BaseLayer layer,
      RectangleShape rectShape) {
    this.name = rectShape.name;
    this.hidden = rectShape.hidden;
    this.drawable = drawable;
    this.positionAnimation = rectShape.position.createAnimation();
    this.sizeAnimation = rectShape.size.createAnimation();
    this.cornerRadiusAnimation = rectShape.cornerRadius.createAnimation();

    layer.addAnimation(positionAnimation);
    layer.addAnimation(sizeAnimation);
    layer.addAnimation(cornerRadiusAnimation);

    positionAnimation.listeners.add(this);
    sizeAnimation.listeners.add(this);
    cornerRadiusAnimation.listeners.add(this);
  }

  @Override public void markDirty() {
    isPathValid = false;
    drawable.invalidateSelf();
  }

  @Override public String getName() {
    return name;
  }

  @Override public Path getPath() {
    if (isPathValid) {
      return path;
    }

    // The reset comes before the hidden check, so a hidden shape returns an empty path that is
    // still cached.
    path.reset();

    if (hidden) {
      isPathValid = true;
      return path;
    }

    // Size is the full width and height around the position point; for example, size (100, 40) at
    // (50, 50) spans x 0..100 and y 30..70.
    PointF size = sizeAnimation.getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    // A null radius animation gives square corners; with size (100, 40), a radius of 30 is cut to
    // 20, so both short ends become semicircles.
    float radius = cornerRadiusAnimation == null
        ? 0f : ((ScalarKeyframeAnimation) cornerRadiusAnimation).getFloatValue();
    // The radius is limited to half of the shorter side
    radius = Math.min(halfWidth, halfHeight) < radius
        ? Math.min(halfWidth, halfHeight)
        : radius;

    PointF position = positionAnimation.getValue();
    // The outline starts on the right edge just below the top corner and runs clockwise in screen
    // coordinates: down the right side, along the bottom, up the left side, then across the top.
    path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
    path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
    // With radius 0 each arc is skipped, and the straight lines meet at sharp corners.
    if (radius > 0) {
      // Each corner arc uses a square of side 2 * radius tucked into that corner; start angles 0,
      // 90, 180 and 270, each with a 90-degree sweep, trace the quarter that joins the two edges.
      rect.set(
          position.x + halfWidth - 2 * radius,
          position.y + halfHeight - 2 * radius,
          position.x + halfWidth,
          position.y + halfHeight);
      // forceMoveTo false connects the arc to the current point instead of starting a new contour.
      path.arcTo(rect, 0, 90, false);
    }

    path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
    if (radius > 0) {
      rect.set(
          position.x - halfWidth,
          position.y + halfHeight - 2 * radius,
          (position.x - halfWidth) + 2 * radius,
          position.y + halfHeight);
      path.arcTo(rect, 90, 90, false);
    }

    path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
    if (radius > 0) {
      rect.set(
          position.x - halfWidth,
          position.y - halfHeight,
          (position.x - halfWidth) + 2 * radius,
          position.y - halfHeight + 2 * radius);
      path.arcTo(rect, 180, 90, false);
    }

    path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
    if (radius > 0) {
      rect.set(
          position.x + halfWidth - 2 * radius,
          position.y - halfHeight,
          position.x + halfWidth,
          (position.y - halfHeight) + 2 * radius);
      path.arcTo(rect, 270, 90, false);
    }

    path.close();
    // The collected trim paths are applied after the path is closed and before the result is
    // cached.
    pathModifier.apply(path);
    isPathValid = true;

    return path;
  }

  @Override public void addTrimPaths(List<NamedNode> contentsBefore,
      List<NamedNode> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      NamedNode content = contentsBefore.get(i);

      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        // Only SIMULTANEOUSLY trims are taken; listening to them makes a trim change mark this
        // path dirty too.
        if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          pathModifier.trimPaths.add(trimPath);
          trimPath.listeners.add(this);
        }
      }
    }
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(
      T property, @Nullable ValueCallback2<T> callback) {
    // Any other property is ignored. The casts are unchecked, so each callback's type must match
    // its property.
    if (property == LottieProperty.RECTANGLE_SIZE) {
      sizeAnimation.valueCallback = (ValueCallback2<PointF>) callback;
    } else if (property == LottieProperty.POSITION) {
      positionAnimation.valueCallback = (ValueCallback2<PointF>) callback;
    } else if (property == LottieProperty.CORNER_RADIUS) {
      cornerRadiusAnimation.valueCallback = (ValueCallback2<Float>) callback;
    }
  }
}
