package unnamed;

public class DelegatingRunnable implements Runnable {
    @Override
    public void run() {
        AppBootstrap.onAppStart();
    }
}
