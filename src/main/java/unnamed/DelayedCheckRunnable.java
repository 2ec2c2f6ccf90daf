package unnamed;

/** Runs the user-info request that was put off to this client's minute slot after midnight. */
public final class DelayedCheckRunnable implements Runnable {
    public final ConfigManager manager;

    public DelayedCheckRunnable(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.tokenValid = false;
        manager.requestUserInfo();
    }
}
