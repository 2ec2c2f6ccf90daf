/*
 * View helpers: map a descendant's bounds into an ancestor's coordinates, re-layout an ImageView
 * when selection changes its drawable's size, and change backgrounds or bottom padding without
 * disturbing padding.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.appcompat.R;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {
    /**
     * Starts at 1.
     */
    public static final AtomicInteger nextGeneratedId = new AtomicInteger(1);
    public static final int[] themeAttrs = {R.attr.colorPrimary};

    public static class ViewMatrixHelper {
        public static final ThreadLocal<Matrix> matrixLocal = new ThreadLocal<Matrix>();
        public static final ThreadLocal<RectF> rectLocal = new ThreadLocal<RectF>();

        /**
         * Recurses to the topmost ancestor below viewParent first, then pre-multiplies each level:
         * the parent's negative scroll, the view's left/top, then the view's own matrix. The
         * result maps the view's local points into viewParent's coordinates. Example: parent at
         * (100,50) in the group, scrolled 30 down, with a child at left 0, top 200 and no
         * transforms; the child's origin maps to (100, 220). If viewParent is not an ancestor, the
         * walk goes up to the root.
         */
        public static void prependParentTransform(ViewParent viewParent, View view, Matrix matrix) {
            ViewParent viewParent2 = view.getParent();
            if (viewParent2 instanceof View && viewParent2 != viewParent) {
                View view2 = (View) viewParent2;
                ViewUtils.ViewMatrixHelper.prependParentTransform(viewParent, view2, matrix);
                matrix.preTranslate((float) (-view2.getScrollX()), (float) (-view2.getScrollY()));
            }
            matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
            if (view.getMatrix().isIdentity() == false) {
                matrix.preConcat(view.getMatrix());
            }
        }
    }

    public static void getDescendantRect(ViewGroup viewGroup, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        // The Matrix is kept per thread and reused. It must be reset on reuse because
        // prependParentTransform only prepends and would build on the previous result.
        Matrix matrix = ViewUtils.ViewMatrixHelper.matrixLocal.get();
        if (matrix == null) {
            matrix = new Matrix();

            ViewUtils.ViewMatrixHelper.matrixLocal.set(matrix);
        } else {
            matrix.reset();
        }
        ViewUtils.ViewMatrixHelper.prependParentTransform(viewGroup, view, matrix);
        RectF rectF = ViewUtils.ViewMatrixHelper.rectLocal.get();
        // No reset is needed here because rectF.set(rect) overwrites all four sides.
        if (rectF == null) {
            rectF = new RectF();

            ViewUtils.ViewMatrixHelper.rectLocal.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds non-negative edges to the nearest pixel, for
        // example 12.5 to 13 and 12.4 to 12.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    /**
     * With no drawable the method returns before setSelected, so selection is not changed either.
     */
    public static void setSelectedAndRelayout(ImageView imageView, boolean z) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        int i = drawable.getIntrinsicWidth();
        int i2 = drawable.getIntrinsicHeight();
        imageView.setSelected(z);
        // A state drawable may change size when selected. Layout is requested only if its
        // intrinsic size changed, so a plain redraw costs no layout pass.
        if (drawable.getIntrinsicWidth() != i || drawable.getIntrinsicHeight() != i2) {
            imageView.requestLayout();
        }

    }

    /**
     * Setting a background can replace the view's padding with the drawable's own padding, so all
     * four values are saved first and restored afterwards.
     */
    public static void setBackgroundPreservePadding(View view, Drawable drawable) {
        int[] arr_v = new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
        view.setBackground(drawable);
        view.setPadding(arr_v[0], arr_v[1], arr_v[2], arr_v[3]);
    }

    public static void setBackgroundColorPreservePadding(View view, @ColorInt int i) {
        int[] arr_v = new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
        view.setBackgroundColor(i);
        view.setPadding(arr_v[0], arr_v[1], arr_v[2], arr_v[3]);
    }


    /**
     * Skipped when the value is unchanged, because setPadding would otherwise trigger a layout
     * pass for nothing.
     */
    public static void setPaddingBottom(View view, int n) {
        if (n != view.getPaddingBottom()) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), n);
        }
    }
}
