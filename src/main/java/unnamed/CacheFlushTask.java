/*
 * A shared, reusable Runnable that asks the PermissionProgressOverlay singleton to refresh its
 * fragment list.
 */
package unnamed;

public final class CacheFlushTask implements Runnable {
    public static final CacheFlushTask INSTANCE = new CacheFlushTask();

    @Override
    public final void run() {
        PermissionProgressOverlay.getInstance().refreshFragmentList();
    }
}
