/*
 * Holds the views of fragment_common_page_list: a SmartRefreshLayout and the RecyclerView it
 * wraps. inflate and bind share the same path. The layout is inflated without attaching, added to
 * the parent only on request, and then searched by id. The binding exists only if both lookups
 * succeed, so its fields are never null.
 */
package com.norvarix.wxshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvarix.wxshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.StringDecoder;

public final class FragmentCommonPageListBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentCommonPageListBinding(@NonNull View rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonPageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonPageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually after inflation rather than by the inflater. The parent is
        // used only for layout params here and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_common_page_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonPageListBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept outside the block: refresh_layout first, then
        // recycler_view. A break therefore leaves the id of the first view not found.
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentCommonPageListBinding(rootView, refreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The absent view's resource name is appended to the message, so the failure names the
        // exact view.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
