package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ContentModel {
  public final String name;
  public final List<ContentModel> items;
  public final boolean hidden;

  public ShapeGroup(String name, List<ContentModel> items, boolean hidden) {
    this.name = name;
    this.items = items;
    this.hidden = hidden;
  }

  @Override public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
    return new ContentGroup(drawable, layer, this);
  }

  @Override public String toString() {
    return "ShapeGroup{" + "name='" + name + "\' Shapes: " + Arrays.toString(items.toArray()) + '}';
  }
}
