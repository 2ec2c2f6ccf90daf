/*
 * Collects a permission request for an activity or a fragment and runs it through PermissionX. One
 * path chains PendingPermissionRequest and then BackgroundLocationRequester. requestPermissions
 * merges each PermissionX result into the shared granted, denied and forward sets and then
 * finishes the given chain task, and endRequest reports those sets to the stored callback. The
 * other request overload reports straight to its own callback.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionBuilder  {
    public FragmentActivity activity;
    public Fragment fragment;
    public Set<String> permissions;
    public boolean forceRequest;
    public Set<String> extraPermissions;
    public PermissionCallback2 callback;
    public Set<String> grantedPermissions = new HashSet();
    public Set<String> deniedPermissions = new HashSet();
    public Set<String> forwardPermissions = new HashSet();
    public Set<String> normalPermissions = new HashSet();
    public Set<String> specialPermissions = new HashSet();

    public PermissionBuilder(FragmentActivity activity, Fragment fragment, Set<String> permissions, boolean forceRequest, Set<String> extraPermissions) {
        this.activity = activity;
        this.fragment = fragment;
        // When only a fragment is given, its activity is used, which is null if the fragment is
        // not attached.
        if (activity == null && fragment != null) {
            this.activity = fragment.getActivity();
        }

        this.permissions = permissions;
        this.forceRequest = forceRequest;
        this.extraPermissions = extraPermissions;
    }

    public final InvisibleFragment getInvisibleFragment() {
        Fragment fragment = this.fragment;
        FragmentManager fragmentManager;
        if (fragment != null) {
            // A fragment host uses its child manager, so the helper fragment lives under that
            // fragment.
            fragmentManager = fragment.getChildFragmentManager();
        } else {
            fragmentManager = activity.getSupportFragmentManager();
        }

        Fragment existedFragment = fragmentManager.findFragmentByTag("InvisibleFragment");
        if (existedFragment != null) {
            return (InvisibleFragment) existedFragment;
        } else {
            InvisibleFragment invisibleFragment = new InvisibleFragment();
            // Committing now attaches the fragment before it is returned, and the tag lets later
            // calls reuse it instead of adding a second one.
            fragmentManager.beginTransaction().add(invisibleFragment, "InvisibleFragment").commitNowAllowingStateLoss();
            return invisibleFragment;
        }
    }

    public void request(PermissionCallback2 callback) {
        // The callback is stored before the chain runs, so endRequest can report to it.
        this.callback = callback;
        AdTaskConfig pendingPermissionRequest =  new PendingPermissionRequest(this);
        pendingPermissionRequest.next=new BackgroundLocationRequester(this);
        pendingPermissionRequest.execute();

    }

    /** Requests the permissions through PermissionX; those set aside ({@code extraPermissions}) count as denied. */
    public void request(PermissionResultCallback3 callback) {
        // The list is a copy, so adding background location leaves the permissions set untouched.
        List<String> request = new ArrayList<>(permissions);
        if (forceRequest) request.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        (fragment != null ? PermissionX.init(fragment) : PermissionX.init(activity)).permissions(request)
                .request((allGranted, granted, denied) -> {
                    List<String> deniedAll = new ArrayList<>(denied);
                    deniedAll.addAll(extraPermissions);
                    // allGranted is true only when PermissionX grants everything and no permission
                    // was set aside.
                    callback.onPermissionResult(allGranted && extraPermissions.isEmpty(), granted, deniedAll);
                });
    }

    public void requestPermissions(Set<String> permissions, AdTaskConfig chainTask) {
        // The served InvisibleFragment takes its builder and task only through PermissionX's own request flow.
        (fragment != null ? PermissionX.init(fragment) : PermissionX.init(activity)).permissions(new ArrayList<>(permissions))
                .request((allGranted, granted, denied) -> {
                    grantedPermissions.addAll(granted);
                    // A permission granted now leaves the denied set; for example, one denied in
                    // an earlier step and granted in this one counts only as granted.
                    deniedPermissions.removeAll(granted);
                    deniedPermissions.addAll(denied);
                    // A denial with no rationale to show is taken as permanent and recorded in
                    // forwardPermissions.
                    for (String p : denied) if (!activity.shouldShowRequestPermissionRationale(p)) forwardPermissions.add(p);
                    chainTask.finish();
                });
    }

    /** The chain is done: reports what was granted and what was denied (isNeedGoSetting when any is denied for good). */
    public void endRequest() {
        if (callback == null) return;
        // The second argument is true only when nothing was denied; for example, granted {A} and
        // denied {} give onPermissionsGranted([A], true). If nothing was granted, this call is
        // skipped.
        if (!grantedPermissions.isEmpty()) callback.onPermissionsGranted(new ArrayList<>(grantedPermissions), deniedPermissions.isEmpty());
        if (!deniedPermissions.isEmpty()) callback.onPermissionsDenied(new ArrayList<>(deniedPermissions), !forwardPermissions.isEmpty());
    }
}
