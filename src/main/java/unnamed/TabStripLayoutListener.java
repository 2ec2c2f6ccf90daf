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
        tabStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        tabStrip.ooOO000o = tabStrip.o0O00OOo.getCurrentItem();
        tabStrip.oooO0Oo0.onPageSelected(tabStrip.ooOO000o);
        PagerSlidingTabStrip.o00ooOoo(tabStrip, tabStrip.ooOO000o, 0);
    }
}
