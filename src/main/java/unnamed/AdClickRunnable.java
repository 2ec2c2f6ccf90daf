/*
 * Runnable that passes an ad click to the IdleView's action listener, reading the listener when
 * run and doing nothing if none is set then.
 */
package unnamed;

import com.eltaria.callmodule.call.IdleView;

public final class AdClickRunnable implements Runnable {
    public final IdleView idleView;

    public AdClickRunnable(IdleView idleView) {
        this.idleView = idleView;
    }

    @Override
    public final void run() {
        IdleView idleView = this.idleView;
        IdleView.IdleActionListener idleActionListener = idleView.actionListener;
        if (idleActionListener != null) {
            idleActionListener.onAdClick();
        }
    }
}
