/*
 * Reports to the pull-refresh layout whether the child view can still scroll toward its top.
 */
package unnamed;

import android.view.View;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class PullRefreshCallback implements QMUIPullRefreshLayout.OnChildScrollUpCallback {
    @Override
    public boolean canChildScrollUp(QMUIPullRefreshLayout parent, View child) {
        // -1 asks about upward scrolling; a null child counts as unable to scroll.
        return child != null && child.canScrollVertically(-1);
    }
}
