// Stand-in for the tab strip of ByteDance's applog picker UI (not served here): holds the pager state only.
package com.bytedance.applog.picker;

import android.content.Context;
import android.widget.HorizontalScrollView;
import androidx.viewpager.widget.ViewPager;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    public ViewPager pager;
    public ViewPager.OnPageChangeListener delegatePageListener;
    public int currentPosition;

    public PagerSlidingTabStrip(Context context) { super(context); }

    public static void scrollToChild(PagerSlidingTabStrip strip, int position, int offset) {}
}
