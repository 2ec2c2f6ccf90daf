/*
 * Insets listener that consumes the system window insets, and any display cutout, when the host's
 * referenced object agrees through shouldConsume. Otherwise the insets are passed on unchanged.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final InsetsHost host;

    public WindowInsetsListener(InsetsHost host) {
        this.host = host;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // An empty reference leaves the insets untouched.
        if (host.insetsRef.get() != null && host.insetsRef.get().shouldConsume(insets)) {
            insets = insets.consumeSystemWindowInsets();
            // Cutout consumption applies to the already-consumed insets, and only when a cutout is
            // reported.
            if (insets.getDisplayCutout() != null) {
                insets = insets.consumeDisplayCutout();
            }
        }
        return insets;
    }
}
