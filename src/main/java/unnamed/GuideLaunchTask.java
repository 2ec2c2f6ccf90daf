/*
 * Runnable that requires RomPermissionManager.getInstance() to be non-null, throwing
 * NullPointerException otherwise, then starts HosGuideActivity with the manager's static
 * appContext and the argument 1.
 */
package unnamed;

import com.test.rommatch.activity.HosGuideActivity;
import com.test.rommatch.fragment.PermissionListFragment;

import java.util.Objects;

public final class GuideLaunchTask implements Runnable {
    @Override
    public final void run() {
        String tag = PermissionListFragment.TAG;
        Objects.requireNonNull(RomPermissionManager.getInstance());
        HosGuideActivity.start(RomPermissionManager.appContext, 1);
    }

    public static final GuideLaunchTask INSTANCE = new GuideLaunchTask();
}
