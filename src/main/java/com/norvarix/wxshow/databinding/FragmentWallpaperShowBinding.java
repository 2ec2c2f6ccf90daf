/*
 * Binds fragment_wallpaper_show to its TabLayout and ViewPager2 so the wallpaper tab fragment can
 * reach them without lookups of its own. Inflation goes through one path: inflate unattached, add
 * to the parent if asked, then bind. bind fails fast with a NullPointerException when either id is
 * absent from the layout.
 */
package com.norvarix.wxshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norvarix.wxshow.R;

import unnamed.StringDecoder;

public final class FragmentWallpaperShowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentWallpaperShowBinding(@NonNull View rootView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWallpaperShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWallpaperShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps control of attaching here. The parent's layout
        // params still apply, and attaching requires a parent.
        View root = inflater.inflate(R.layout.fragment_wallpaper_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWallpaperShowBinding bind(@NonNull View rootView) {
        // Tab layout is checked before view pager; id ends up as the id of whichever lookup broke
        // out of the block.
        int id;
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentWallpaperShowBinding(rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the name resolved from the root's resources.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
