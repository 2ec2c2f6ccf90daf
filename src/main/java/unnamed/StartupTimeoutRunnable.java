package unnamed;

import com.eltaria.callshow.view.StartupView;

/** The splash ad's overall time limit: when it runs out, the splash ends. */
public class StartupTimeoutRunnable implements Runnable {
    private final StartupView view;

    public StartupTimeoutRunnable(StartupView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.state == StartupView.State.SHOWING) return;
        view.state = StartupView.State.LOAD_FAILED;
        view.finishAd();
    }
}
