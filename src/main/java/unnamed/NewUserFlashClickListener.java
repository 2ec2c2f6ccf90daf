/*
 * Shared stateless click listener that hands each clicked view to the SensorsData auto-track
 * helper for click analytics.
 */
package unnamed;

import android.view.View;

import com.eltaria.callmodule.guide.flash.NewUserFlashActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class NewUserFlashClickListener implements View.OnClickListener{
    public static final NewUserFlashClickListener INSTANCE = new NewUserFlashClickListener();

    @Override
    public final void onClick(View view) {
        int marker = NewUserFlashActivity.INITIAL_VALUE;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
