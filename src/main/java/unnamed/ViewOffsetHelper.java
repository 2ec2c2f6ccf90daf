package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

// Keeps a view shifted by top/left offsets relative to its laid-out position.
public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int topOffset;
    public int leftOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void onViewLayout() {
        // Now grab the intended top
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();

        // And offset it as needed
        applyOffsets();
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (this.topOffset != offset) {
            this.topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public final void applyOffsets() {
        View view = this.view;
        ViewCompat.offsetTopAndBottom(view, this.topOffset - (view.getTop() - this.layoutTop));
        View view2 = this.view;
        ViewCompat.offsetLeftAndRight(view2, this.leftOffset - (view2.getLeft() - this.layoutLeft));
    }

}
