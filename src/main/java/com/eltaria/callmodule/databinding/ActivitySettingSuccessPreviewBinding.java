/*
 * Holds the views of the layout activity_setting_success_preview: a name label, a loading
 * indicator, a FrameLayout container and three further text views. inflate creates the tree and
 * delegates to bind, which resolves each child by id in a fixed order and builds the object only
 * when all six are found. A missing view ends the lookup with an exception naming its id, so an
 * instance never carries a null field.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;
import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class ActivitySettingSuccessPreviewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final FrameLayout playerViewParent;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvFlowTip;

    @NonNull
    public final TextView tvWatchOther;

    private ActivitySettingSuccessPreviewBinding(@NonNull View rootView, @NonNull TextView tvName,
            @NonNull LoadingView loadingView, @NonNull FrameLayout playerViewParent,
            @NonNull TextView tvChange, @NonNull TextView tvFlowTip,
            @NonNull TextView tvWatchOther) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.loadingView = loadingView;
        this.playerViewParent = playerViewParent;
        this.tvChange = tvChange;
        this.tvFlowTip = tvFlowTip;
        this.tvWatchOther = tvWatchOther;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingSuccessPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates without a parent and without attaching the result
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingSuccessPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout root as the return value, while
        // parent still shapes its layout params. The explicit addView then attaches it, and it
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_setting_success_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingSuccessPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the failing id. For example, if tv_name is found but loading_view is not, id
        // equals R.id.loading_view when control leaves the block, and the later views are never
        // searched.
        missingId: {
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.player_view_parent;
            // Typed as FrameLayout, so callers can add or remove child views in this container
            // directly.
            FrameLayout playerViewParent = rootView.findViewById(id);
            if (playerViewParent == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = rootView.findViewById(id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_flow_tip;
            TextView tvFlowTip = rootView.findViewById(id);
            if (tvFlowTip == null) {
                break missingId;
            }

            id = R.id.tv_watch_other;
            TextView tvWatchOther = rootView.findViewById(id);
            if (tvWatchOther == null) {
                break missingId;
            }

            return new ActivitySettingSuccessPreviewBinding(rootView, tvName, loadingView, playerViewParent, tvChange, tvFlowTip, tvWatchOther);
        }
        // Reached only through a break, so id is always the id whose lookup returned null. Its
        // resource name is appended to the decoded prefix to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
