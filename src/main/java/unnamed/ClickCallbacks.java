/*
 * Callback pair for a checked-state change and for a view click.
 */
package unnamed;

import android.view.View;

public interface ClickCallbacks {
    void onCheckedChanged(boolean checked);

    void onClick(View view);
}
