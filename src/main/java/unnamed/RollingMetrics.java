/*
 * Measures characters with the given paint and caches each width until invalidate, which also
 * rereads the font metrics. invalidate must be called after the paint's font changes, or the
 * cached widths go stale.
 */
package unnamed;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

/** The text measures of a rolling-number view: each character's width and the height of a character row. */
public class RollingMetrics {
    public final Paint textPaint;
    public final Map<Character, Float> charWidths = new HashMap<>(256);
    public float charHeight;
    public float charBaseline;

    public RollingMetrics(Paint textPaint) {
        this.textPaint = textPaint;
        invalidate();
    }

    public void invalidate() {
        charWidths.clear();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // With top -40 and bottom 10, a row is 50 tall and its baseline sits 40 below the row's
        // top.
        charHeight = fm.bottom - fm.top;
        charBaseline = -fm.top;
    }

    public float getCharWidth(char character) {
        // The '\0' character measures 0 and is never cached.
        if (character == '\0') {
            return 0;
        }
        Float width = charWidths.get(character);
        if (width == null) {
            width = textPaint.measureText(Character.toString(character));
            charWidths.put(character, width);
        }
        return width;
    }
}
