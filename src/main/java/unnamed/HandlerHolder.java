/*
 * A mutable holder for a Handler that stays null until one is assigned.
 */
package unnamed;

import android.os.Handler;

public class HandlerHolder {
    public Handler mHandle = null;

    public HandlerHolder() {
    }
}
