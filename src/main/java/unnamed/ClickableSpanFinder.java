package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableSpanFinder {
    public ClickCallbacks clickCallbacks;

    public ClickCallbacks findClickedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        try {
            int off = layout.getOffsetForHorizontal(line, x);
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                off = -1;
            }
            ClickCallbacks[] links = buffer.getSpans(off, off, ClickCallbacks.class);

            if (links.length > 0) {
                return links[0];
            }
        } catch (IndexOutOfBoundsException e) {
            // an offset outside the text counts as no hit
        }

        return null;
    }
}
