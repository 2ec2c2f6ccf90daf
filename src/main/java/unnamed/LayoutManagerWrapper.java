/*
 * Thin delegate that exposes a few RecyclerView.LayoutManager queries: child views, size and
 * counts.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerWrapper {
    public RecyclerView.LayoutManager layoutManager;

    public LayoutManagerWrapper(@NonNull RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public View getChildAt(int i) {
        return this.layoutManager.getChildAt(i);
    }

    public int getWidth() {
        return this.layoutManager.getWidth();
    }

    public int getHeight() {
        return this.layoutManager.getHeight();
    }

    public int getItemCount() {
        return this.layoutManager.getItemCount();
    }

    /**
     * Counts only the attached child views, which can be fewer than getItemCount. For example, 8
     * visible rows of a 100-item list gives 8 here and 100 there.
     */
    public int getChildCount() {
        return this.layoutManager.getChildCount();
    }
}
