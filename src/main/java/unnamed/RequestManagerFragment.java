/*
 * A Fragment that places itself in a per-activity tree of such fragments, so the
 * ImageRequestManager instances under a fragment can be found. It also forwards start, stop and
 * destroy to a LifecycleTracker. On attach it takes the root fragment from the ManagerRetriever
 * and adds itself to the root's child set; on detach or destroy it removes itself.
 * getDescendantRequestManagerFragments filters the root's children, and the tree node collects
 * their request managers.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

@Deprecated
public class RequestManagerFragment extends Fragment {
    public final LifecycleTracker lifecycle;

    /**
     * Other fragments add themselves to the root's set in registerWithActivity and remove
     * themselves in unregisterFromParent.
     */
    public final Set<RequestManagerFragment> childRequestManagerFragments;

    /**
     * Null before attach and after unregisterFromParent. It equals this fragment when this
     * fragment is the root itself.
     */
    @Nullable
    public RequestManagerFragment rootRequestManagerFragment;

    @Nullable
    public ImageRequestManager requestManager;

    @Nullable
    public Fragment hostFragment;

    public final AdSource requestManagerTreeNode =
            new FragmentRequestManagerTreeNode();

    public RequestManagerFragment() {
        this.childRequestManagerFragments = new HashSet<>();
        this.lifecycle = new LifecycleTracker();
    }

    public class FragmentRequestManagerTreeNode implements AdSource {
        @NonNull
        @Override
        public Set<ImageRequestManager> getAds() {
            Set<RequestManagerFragment> descendantFragments =
                    getDescendantRequestManagerFragments();
            // Descendants whose requestManager is still null are skipped, so the result can be
            // smaller than the descendant set.
            Set<ImageRequestManager> result = new HashSet<>(descendantFragments.size());
            for (RequestManagerFragment fragment : descendantFragments) {
                ImageRequestManager adRequestManager = fragment.requestManager;
                if (adRequestManager != null) {
                    result.add(adRequestManager);
                }
            }

            return result;
        }

        @Override
        public String toString() {
            return super.toString() + "{fragment=" + RequestManagerFragment.this + "}";
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @NonNull
    public Set<RequestManagerFragment> getDescendantRequestManagerFragments() {
        // The root returns all of its registered children. A non-root fragment filters the root's
        // children. A fragment with no root has no descendants.
        if (equals(rootRequestManagerFragment)) {
            return Collections.unmodifiableSet(childRequestManagerFragments);
        } else if (rootRequestManagerFragment != null) {
            Set<RequestManagerFragment> descendants = new HashSet<>();
            for (RequestManagerFragment fragment :
                    rootRequestManagerFragment.getDescendantRequestManagerFragments()) {

                // Keep the fragment if its chain of parents reaches this fragment's parent.
                Fragment parentFragment = fragment.getParentFragment();
                Fragment ourParent = getParentFragment();
                // Walks upward from the candidate's parent and keeps the candidate once some
                // ancestor's parent equals this fragment's parent. For the chain A, B, C, F, with
                // A as this fragment's parent: the walk starts at C, whose parent B is not A, then
                // moves to B, whose parent is A, so F is kept.
                while (parentFragment.getParentFragment() != null) {
                    if (parentFragment.getParentFragment().equals(ourParent)) {
                        descendants.add(fragment);
                        break;
                    }

                    parentFragment = parentFragment.getParentFragment();
                }
            }

            return Collections.unmodifiableSet(descendants);
        } else {
            return Collections.emptySet();
        }
    }

    public final void registerWithActivity(@NonNull Activity activity) {
        // Leaves any earlier root first, so a re-attach does not leave the fragment listed under
        // an old root.
        unregisterFromParent();
        ImageLoader2 imageLoader = ImageLoader2.get(activity);
        ManagerRetriever managerRetriever = imageLoader.requestManagerRetriever;
        Objects.requireNonNull(managerRetriever);
        rootRequestManagerFragment =
                managerRetriever.getDescendantRequestManagerFragments(
                        activity.getFragmentManager(), null, ManagerRetriever.isDestroyed(activity));
        // The root is not added to its own child set.
        if (!equals(rootRequestManagerFragment)) {
            rootRequestManagerFragment.childRequestManagerFragments.add(this);
        }
    }

    public final void unregisterFromParent() {
        if (rootRequestManagerFragment != null) {
            rootRequestManagerFragment.childRequestManagerFragments.remove(this);
            rootRequestManagerFragment = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // An IllegalStateException from registration is caught, so attach still completes; the
            // catch only calls Log.isLoggable and logs nothing.
            registerWithActivity(activity);
        } catch (IllegalStateException e) {
            Log.isLoggable("RMFragment", Log.WARN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lifecycle listeners are told of destruction before the fragment leaves the tree.
        lifecycle.onDestroy();
        unregisterFromParent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unregisterFromParent();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.onStop();
    }

    @Override
    public String toString() {
        // Shows the parent fragment when there is one, and otherwise the hostFragment field.
        return super.toString() + "{parent=" + (getParentFragment() != null ? getParentFragment() : hostFragment) + "}";
    }
}
