/*
 * When run, cancels the manager's current toast. With no toast set it does nothing.
 */
package unnamed;

/** Cancels the toast the manager is showing. */
public final class CancelToastTask implements Runnable {
    public final PermissionToastManager manager;

    public CancelToastTask(PermissionToastManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ViewBoundsListener toast = manager.currentToast;
        if (toast != null) {
            toast.cancel();
        }
    }
}
