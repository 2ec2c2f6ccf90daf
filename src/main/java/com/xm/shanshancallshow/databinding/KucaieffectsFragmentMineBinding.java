/*
 * Gives typed access to the kucaieffects_fragment_mine layout. inflate inflates it detached and
 * passes the root to bind, which needs six children by id and throws NullPointerException naming
 * the first id not found. The returned binding exposes the ConstraintLayout root, layoutOne,
 * imageOne and imageTwo. imageThree, linearLayout and textView are checked only for presence.
 */
package com.xm.shanshancallshow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.xm.shanshancallshow.R;
import unnamed.StringDecoder;

/**
 * 我的页面的布局文件
 */
public final class KucaieffectsFragmentMineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;

    /**
     * Parameters follow bind's lookup order; only the four that match fields are assigned.
     */
    public KucaieffectsFragmentMineBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ImageView imageThree, @NonNull ConstraintLayout layoutOne,
                                @NonNull LinearLayout linearLayout,
                                @NonNull ImageView imageOne,@NonNull ImageView imageTwo,
                                @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.layoutOne = layoutOne;
        this.imageOne = imageOne;
        this.imageTwo=imageTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KucaieffectsFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root receives no LayoutParams from its XML layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KucaieffectsFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below; parent, if given, only builds the root's
        // LayoutParams. A true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.kucaieffects_fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KucaieffectsFragmentMineBinding bind(@NonNull View rootView) {
        // Updated before every lookup so a break leaves the missing view's id here.
        int id;
        // The first null lookup jumps to the throw, so with several views missing only the
        // earliest in this order is reported.
        missingId: {
            id = R.id.image_three;
            ImageView imageThree = rootView.findViewById(id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.layout_one;
            ConstraintLayout layoutOne = rootView.findViewById(id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.image_one;
            ImageView imageOne = rootView.findViewById(id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.image_two;
            ImageView imageTwo = rootView.findViewById(id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Argument order must match the constructor; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new KucaieffectsFragmentMineBinding((ConstraintLayout) rootView, imageThree, layoutOne, linearLayout, imageOne, imageTwo, textView);
        }
        // Resolves the numeric id to its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
