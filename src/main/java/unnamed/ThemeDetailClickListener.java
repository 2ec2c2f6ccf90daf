/*
 * Shared click listener that holds no state and forwards the clicked view to the analytics
 * auto-track helper.
 */
package unnamed;

import android.view.View;

import com.eltaria.callmodule.fakepage.fragment.FakeWebThemeDetailFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ThemeDetailClickListener implements View.OnClickListener {
    public static final ThemeDetailClickListener INSTANCE = new ThemeDetailClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        // The default code is fetched but discarded; only the companion call itself takes place.
        int i = FakeWebThemeDetailFragment.Companion.getDefaultCode();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
