package unnamed;

import com.eltaria.callmodule.call.CallView;

/** Records where the reject button sits: sliding the center button past it hangs up. */
public final class CallButtonPostRunnable implements Runnable {
    public final CallView callView;

    public CallButtonPostRunnable(CallView callView) {
        this.callView = callView;
    }

    @Override
    public void run() {
        callView.rejectButton.getLocationOnScreen(callView.minBounds);
    }
}
