/*
 * Shared click listener that holds no state and forwards the clicked view to the analytics
 * auto-track helper.
 */
package unnamed;

import android.view.View;

import com.eltaria.callmodule.ringtone.fragment.RingtoneCategoryFrag;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class CategoryClickListener implements View.OnClickListener {

    /**
     * One instance serves every view because the listener has no fields.
     */
    public static final CategoryClickListener INSTANCE = new CategoryClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        // The value read here is never used by this method.
        int i = RingtoneCategoryFrag.DEFAULT_POSITION;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
