package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class ShapeTrimPathContent implements KeyPathElement, BaseKeyframeAnimation.AnimationListener {
  public final Path path = new Path();

  public final LottieDrawable lottieDrawable;
  public TrimPathsContent trimPaths = new TrimPathsContent();
  public boolean pathDirty;
  public final boolean isSimultaneous;

  public final BaseKeyframeAnimation<?, Path> shapeAnimation;

  public ShapeTrimPathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapePath shapePath) {
    isSimultaneous = shapePath.hidden;
    this.lottieDrawable = lottieDrawable;
    shapeAnimation = shapePath.shapeValue.createAnimation();
    layer.addAnimation(shapeAnimation);
    shapeAnimation.listeners.add(this);
  }

  @Override public void onValueChanged() {
    pathDirty = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public Path getPath() {
    if (pathDirty) {
      return path;
    }

    path.reset();

    if (isSimultaneous) {
      pathDirty = true;
      return path;
    }

    path.set(shapeAnimation.getValue());
    path.setFillType(Path.FillType.EVEN_ODD);
    trimPaths.apply(path);

    pathDirty = true;
    return path;
  }

  @Override
  public void setContents(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      NamedNode content = contentsBefore.get(i);
      if (content instanceof TrimPathContent &&
          ((TrimPathContent) content).type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        TrimPathContent trimPath = (TrimPathContent) content;
        trimPaths.contents.add(trimPath);
        trimPath.listeners.add(this);
      }
    }
  }
}
