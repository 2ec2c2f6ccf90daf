/*
 * Mutable indicator settings: size, padding, radius, a color or color array, offset, item styles,
 * a selected style, and an index with pendingIndex starting at -1.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class IndicatorConfig {
    public int height;
    public final List<ViewStyleConfig> items = new ArrayList<>();
    public int padding;
    public int radius;
    public boolean selected;
    public ViewStyleConfig selectedItem;
    public int width;
    @ColorInt
    public int color;
    @ColorInt
    public int[] colors = null;
    public int offset = 0;
    public int index = 0;
    public int pendingIndex = -1;
}
