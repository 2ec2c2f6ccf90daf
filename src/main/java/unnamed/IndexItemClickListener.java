/*
 * Handles taps on five feature items of an index list: each position opens the same
 * FragmentContainerActivity route with a different activityName argument, then tracks an event
 * with a fixed page label and the feature's label. The listener holds no state, so one shared
 * INSTANCE serves every adapter.
 */
package unnamed;

import android.view.View;

import com.eltaria.aiface.fragment.IndexFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.TuplesKt;

public final class IndexItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public static final IndexItemClickListener INSTANCE = new IndexItemClickListener();

    @Override
    public final void onItemClick(final BaseQuickAdapter baseQuickAdapter, View view, int position) {

        int tabType = IndexFragment.DEFAULT_FLAG;
        // Only positions 0 to 4 act; any other position, including a negative one, does nothing.
        switch (position) {
            case 0: {
                CommonUtils.navigateWithParams("/aiface/FragmentContainerActivity", TuplesKt.to("activityName","换脸"));
                AnalyticsTrackerKt.trackEventTwoProps("首页","换脸");
                break;
            }
            case 1: {
                // The tracked label need not match the route argument: here the route gets 变换年龄
                // while the event records 变年龄.
                CommonUtils.navigateWithParams("/aiface/FragmentContainerActivity", TuplesKt.to("activityName","变换年龄"));

                AnalyticsTrackerKt.trackEventTwoProps("首页","变年龄");
                break;
            }
            case 2: {
                CommonUtils.navigateWithParams("/aiface/FragmentContainerActivity", TuplesKt.to("activityName","换发型"));
             AnalyticsTrackerKt.trackEventTwoProps("首页","换发型");
                break;
            }
            case 3: {
                CommonUtils.navigateWithParams("/aiface/FragmentContainerActivity", TuplesKt.to("activityName","图片美颜"));
                AnalyticsTrackerKt.trackEventTwoProps("首页","美颜");
                break;
            }
            case 4: {
                CommonUtils.navigateWithParams("/aiface/FragmentContainerActivity", TuplesKt.to("activityName","照片修复"));
                AnalyticsTrackerKt.trackEventTwoProps("首页","照片修复");
                break;
            }
            default:
                break;


        }


    }

}
