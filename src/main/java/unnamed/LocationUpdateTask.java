/*
 * Runnable that writes the center view's on-screen x and y into the first two elements of the call
 * view's viewLocation array.
 */
package unnamed;

import com.eltaria.callmodule.call.CallView;

public final class LocationUpdateTask implements Runnable
{
    public final CallView callView;
    
    @Override
    public final void run() {
        this.callView.centerView.getLocationOnScreen(this.callView.viewLocation);
    }
    
    public LocationUpdateTask(final CallView callView) {
        this.callView = callView;
    }
}
