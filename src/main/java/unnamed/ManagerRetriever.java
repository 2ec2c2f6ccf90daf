/*
 * Finds the fragment tagged "" in the manager, else one waiting in FragmentHandler's pending map,
 * else creates one. The pending map holds a fragment until its asynchronous commit makes
 * findFragmentByTag see it, so repeated calls in that gap get the same instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Finds or adds the headless RequestManagerFragment of a FragmentManager (pending adds kept by FragmentHandler). */
public class ManagerRetriever {
    @NonNull
    public RequestManagerFragment getDescendantRequestManagerFragments(@NonNull FragmentManager fm, @Nullable Fragment parentHint, boolean destroyed) {
        RequestManagerFragment current = (RequestManagerFragment) fm.findFragmentByTag("");
        if (current == null) {
            FragmentHandler handler = FragmentHandler.INSTANCE;
            current = (RequestManagerFragment) handler.pendingFragments.get(fm);
            if (current == null) {
                current = new RequestManagerFragment();
                current.hostFragment = parentHint;
                // For a destroyed host, the new fragment is returned but never added or recorded,
                // so each such call gets a fresh, unattached instance.
                if (!destroyed) {
                    handler.pendingFragments.put(fm, current);
                    fm.beginTransaction().add(current, "").commitAllowingStateLoss();
                    // Message 1 carries the manager to FragmentHandler's handler after the add is
                    // queued.
                    handler.handler.obtainMessage(1, fm).sendToTarget();
                }
            }
        }
        return current;
    }

    public static boolean isDestroyed(@NonNull Activity activity) {
        return activity.isDestroyed();
    }
}
