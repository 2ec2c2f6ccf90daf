/*
 * Holds an immutable fill description with optional color and opacity, and turns it into
 * ShapeFillContent bound to a drawable and layer when toContent is called.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill implements ContentModel {
    public final String name;
    @Nullable
    public final IntegerKeyframeSource opacity;
    @Nullable
    public final ShapeColor color;
    public final Path.FillType fillType;
    public final boolean fillEnabled;
    public final boolean antiAlias;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable ShapeColor color, @Nullable IntegerKeyframeSource opacity, boolean antiAlias) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.antiAlias = antiAlias;
    }

    @Override
    public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
        return new ShapeFillContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Name, fill type, color, opacity and antiAlias are left out of this text; only
        // fillEnabled's value appears.
        return "ShapeFill{" + "color=, fillEnabled=" + fillEnabled + '}';
    }
}
