/*
 * View binding for the activity_wallpaper_anim layout, holding the root, a CallShowSettingAnimView
 * and a CircleLoadingView. inflate builds the tree and calls bind. bind checks anim_view first,
 * then loading_view, and stops at the first one absent. The thrown exception therefore names only
 * that first missing view.
 */
package callshow.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callshow.common.R;
import callshow.common.function.wallpaper.CircleLoadingView;
import com.eltaria.callmodule.ui.view.CallShowSettingAnimView;

import unnamed.StringDecoder;

public final class ActivityWallpaperAnimBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CallShowSettingAnimView animView;

    @NonNull
    public final CircleLoadingView loadingView;

    private ActivityWallpaperAnimBinding(@NonNull View rootView,
            @NonNull CallShowSettingAnimView animView, @NonNull CircleLoadingView loadingView) {
        this.rootView = rootView;
        this.animView = animView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaperAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWallpaperAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent for layout params but added to it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wallpaper_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWallpaperAnimBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so at the break it names the view that just
        // failed. For example, with anim_view present and loading_view absent, it holds
        // R.id.loading_view.
        missingId: {
            id = R.id.anim_view;
            CallShowSettingAnimView animView = rootView.findViewById(id);
            if (animView == null) {
                break missingId;
            }

            // Reached only when anim_view was found, so the two checks run in a fixed order.
            id = R.id.loading_view;
            CircleLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            return new ActivityWallpaperAnimBinding(rootView, animView, loadingView);
        }
        // Builds the message from the failing id's resource name, so layout mismatches are
        // reported by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
