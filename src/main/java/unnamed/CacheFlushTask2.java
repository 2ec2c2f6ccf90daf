/*
 * A shared Runnable that, when run, asks the PermissionProgressOverlay singleton to refresh its
 * fragment list.
 */
package unnamed;

public final class CacheFlushTask2 implements Runnable {
    public static final CacheFlushTask2 INSTANCE = new CacheFlushTask2();

    @Override
    public final void run() {
        PermissionProgressOverlay.getInstance().refreshFragmentList();
    }
}
