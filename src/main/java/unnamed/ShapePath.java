/*
 * Immutable model of a named, indexed shape path with a type and a hidden flag; createContent
 * turns it into a ShapeTrimPathContent bound to the given drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements ContentModel {
  public final int index;
  public final String name;
  public final boolean hidden;
  public final ShapeType type;

  public ShapePath(String name, int index, ShapeType type, boolean hidden) {
    this.name = name;
    this.index = index;
    this.type = type;
    this.hidden = hidden;
  }

  @Override public Content createContent(LottieDrawable drawable, BaseLayer layer) {
    return new ShapeTrimPathContent(drawable, layer, this);
  }

  @Override public String toString() {
    return "ShapePath{" +
        "name=" + name +
        ", index=" + index +
        '}';
  }
}
