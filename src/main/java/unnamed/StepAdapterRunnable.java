package unnamed;

import android.animation.AnimatorListenerAdapter;

/** Runs a second after the guide's last switch animation ended; the guide task that follows moves on, so this step has nothing left to do. */
public final class StepAdapterRunnable implements Runnable {
    public final AnimatorListenerAdapter listener;

    public StepAdapterRunnable(AnimatorListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
