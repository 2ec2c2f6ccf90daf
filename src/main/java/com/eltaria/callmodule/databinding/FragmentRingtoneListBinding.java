/*
 * Binds a LinearLayout-rooted layout holding a SmartRefreshLayout and a RecyclerView. inflate
 * produces the root, and bind checks refresh_layout and then recycler_view. The binding is built
 * when both exist; otherwise bind throws with the first missing name.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.callmodule.R;
import unnamed.StringDecoder;

public final class FragmentRingtoneListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The same instance as recyclerView: the constructor assigns one argument to both fields, so
     * an adapter set through either serves one list.
     */
    @NonNull
    public final RecyclerView rlvContent;

    public FragmentRingtoneListBinding(@NonNull LinearLayout rootView,
                                        @NonNull SmartRefreshLayout refreshLayout,
                                        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rlvContent = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRingtoneListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRingtoneListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only provides layout params. The root is
        // added below only when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_ringtone_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRingtoneListBinding bind(@NonNull View rootView) {
        int id;
        // If refresh_layout is present but recycler_view is not, the break leaves id as
        // R.id.recycler_view, and the message names that id.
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

            // Both lookups succeeded; the root must be a LinearLayout for this cast to succeed.
            return new FragmentRingtoneListBinding((LinearLayout) rootView, refreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
