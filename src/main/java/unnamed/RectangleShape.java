/*
 * Rectangle shape model holding a name, position, size, corner radius and reversed flag. It
 * becomes drawable content by wrapping itself in a RoundedRectangleContent for the given drawable
 * and layer.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements ContentModel {

    public final String name;
    public final ValueProvider<PointF, PointF> position;
    public final pa size;
    public final FloatAnimation cornerRadius;
    public final boolean reversed;

    public RectangleShape(
            String name,
            ValueProvider<PointF, PointF> position,
            pa size,
            FloatAnimation cornerRadius,
            boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    @Override
    public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
        return new RoundedRectangleContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Only position and size appear in the text; name, cornerRadius and reversed are left out.
        return new StringBuilder().append("RectangleShape{").append("position=").append(position).append(", size=").append(size).append('}').toString();
    }
}
