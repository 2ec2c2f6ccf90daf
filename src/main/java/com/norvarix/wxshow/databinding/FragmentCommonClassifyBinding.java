/*
 * Gives typed access to fragment_common_classify: a CategoryTabView under tab_layout and a
 * ViewPager2 under vp_content. Either inflate overload inflates the layout unattached, optionally
 * adds it to the parent, then hands the root to bind. bind resolves the views in order and throws
 * as soon as one is absent.
 */
package com.norvarix.wxshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvarix.wxshow.R;
import com.norvarix.wxshow.view.CategoryTabView;

import unnamed.StringDecoder;

public final class FragmentCommonClassifyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CategoryTabView tabLayout;

    @NonNull
    public final ViewPager2 vpContent;

    private FragmentCommonClassifyBinding(@NonNull View rootView, @NonNull CategoryTabView tabLayout,
            @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonClassifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the real parent but false lets the root get that parent's layout params.
        // A null parent combined with attachToParent true cannot be added.
        View root = inflater.inflate(R.layout.fragment_common_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonClassifyBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so the code after the labelled block knows which
        // view was absent, e.g. R.id.vp_content when only the pager is missing.
        int id;
        missingId: {
            id = R.id.tab_layout;
            CategoryTabView tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 vpContent = rootView.findViewById(id);
            if (vpContent == null) {
                break missingId;
            }

            return new FragmentCommonClassifyBinding(rootView, tabLayout, vpContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message carries the full resource name of the absent view.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
