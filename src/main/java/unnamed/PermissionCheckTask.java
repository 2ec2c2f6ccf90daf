/*
 * Runnable that schedules the ROM guide with the given flag, but only while the overlay's fragment
 * reference is set and still returns a fragment.
 */
package unnamed;

public class PermissionCheckTask implements Runnable {
    public final PermissionProgressOverlay holder;
    public final boolean flag;

    public PermissionCheckTask(PermissionProgressOverlay holder, boolean flag) {
        this.holder = holder;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (holder.fragmentRef != null && holder.fragmentRef.get() != null) {
            RomGuideToast.scheduleGuide(this.flag);
        }
    }
}
