/*
 * Debounces clicks. onClick passes a click to the subclass's onDebouncedClick only when at least
 * 2000 ms of elapsedRealtime have passed since the last accepted click. Every click is still
 * reported to the analytics helper.
 */
package com.xm.kucaieffects;

import android.os.SystemClock;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/*方法监听器抽象类
* 当方法短时间被重复调用,只执行第一次*/
public abstract class OneListener implements View.OnClickListener {
    public long lastClickTime=0L;
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Example: a click accepted at 10000 ms means a tap at 11500 is dropped and a tap at 12000
        // passes. Dropped taps leave lastClickTime unchanged, so the window is measured from the
        // last accepted tap.
        if (SystemClock.elapsedRealtime()-lastClickTime>=2000L){
            lastClickTime=SystemClock.elapsedRealtime();
            onDebouncedClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    public abstract void onDebouncedClick(View v);
}
