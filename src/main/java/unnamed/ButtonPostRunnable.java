package unnamed;

import com.eltaria.callmodule.call.CallView;

/** Records where the accept button sits: sliding the center button past it answers. */
public final class ButtonPostRunnable implements Runnable {
    public final CallView callView;

    public ButtonPostRunnable(CallView callView) {
        this.callView = callView;
    }

    @Override
    public void run() {
        callView.acceptButton.getLocationOnScreen(callView.maxBounds);
    }
}
