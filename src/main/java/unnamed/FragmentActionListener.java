package unnamed;

import com.test.rommatch.fragment.PermissionListFragment;

/** The fix actions of the permission list page, reaching its fragment. */
public final class FragmentActionListener implements FixConfig.ActionListener {
    public final PermissionListFragment fragment;

    public FragmentActionListener(PermissionListFragment fragment) {
        this.fragment = fragment;
    }
}
