package unnamed;

import com.test.rommatch.fragment.PermissionProcessFragment;

import java.lang.ref.WeakReference;

/** The permission-fix progress page on show: its list is refreshed as permissions get granted. */
public final class PermissionProgressOverlay {
    private static final PermissionProgressOverlay INSTANCE = new PermissionProgressOverlay();
    public WeakReference<PermissionProcessFragment> fragmentRef;

    public static PermissionProgressOverlay getInstance() {
        return INSTANCE;
    }

    /** Re-reads the permission states and redraws the list and the progress bar. */
    public void refreshFragmentList() {
        TaskRunner.execute(() -> {
            PermissionProcessFragment fragment = fragmentRef == null ? null : fragmentRef.get();
            if (fragment == null || !fragment.isAdded() || fragment.permissions == null) return;
            fragment.refreshPermissionStates();
            if (fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
            fragment.updateProgressView();
        }, true);
    }

    public void dismiss() {
        fragmentRef = null;
    }
}
