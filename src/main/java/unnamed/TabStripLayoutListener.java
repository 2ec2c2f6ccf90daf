/*
 * One-shot layout listener that syncs a tab strip with its pager: it reads the pager's current
 * item, reports it as selected and scrolls that tab into view with no offset.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.bytedance.applog.picker.PagerSlidingTabStrip;

public class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PagerSlidingTabStrip tabStrip;

    public TabStripLayoutListener(PagerSlidingTabStrip tabStrips) {
        this.tabStrip = tabStrips;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes do not repeat the sync.
        tabStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        tabStrip.currentPosition = tabStrip.pager.getCurrentItem();
        tabStrip.delegatePageListener.onPageSelected(tabStrip.currentPosition);
        PagerSlidingTabStrip.scrollToChild(tabStrip, tabStrip.currentPosition, 0);
    }
}
