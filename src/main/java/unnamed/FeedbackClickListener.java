/*
 * One shared click listener calls FunctionManager's feedback action and then reports the click to
 * the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import callshow.common.bean.FunctionManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class FeedbackClickListener implements View.OnClickListener {
    public static final FeedbackClickListener instance = new FeedbackClickListener();

    @Override
    public final void onClick(View view) {
        FunctionManager.INSTANCE.feedback();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
