/*
 * Builds a two-layer LayerDrawable: a solid base color filling the bounds, with a second solid
 * color above it, inset from one edge.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;

import androidx.annotation.ColorInt;

public class DrawableUtils {

    public static final int ZERO_VALUE = 0;

    static {
        new Canvas();
    }


    /**
     * 创建双色LayerDrawable
     *
     * @param baseColor 底部颜色
     * @param topColor  顶部颜色
     * @param height    顶部高度
     * @param align     顶部对齐方式
     * @return 创建的LayerDrawable
     */
    public static LayerDrawable createTwoToneDrawable(
            @ColorInt int baseColor,
            @ColorInt int topColor,
            int height,
            boolean align) {
        // A ShapeDrawable with no shape paints a filled rectangle over its bounds, so each layer
        // is a plain color block.
        ShapeDrawable baseDrawable = new ShapeDrawable();
        baseDrawable.getPaint().setStyle(Paint.Style.FILL);
        baseDrawable.getPaint().setColor(baseColor);
        ShapeDrawable startDrawable = new ShapeDrawable();
        startDrawable.getPaint().setStyle(Paint.Style.FILL);
        startDrawable.getPaint().setColor(topColor);
        Drawable[] drawables = {baseDrawable, startDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // Layer 1 is inset by height from the top when align is true, or from the bottom when
        // false. The base color then shows as a band of that height on the inset side. For
        // example, height 20 with align true leaves a 20-pixel base band at the top and topColor
        // below it.
        layerDrawable.setLayerInset(1, ZERO_VALUE,
                align ? height : ZERO_VALUE,
                ZERO_VALUE,
                align ? ZERO_VALUE : height);
        return layerDrawable;
    }
}
