/*
 * Gives typed access to the views of the kucaieffects_fragment_pintu layout, whose root must be a
 * ConstraintLayout. inflate inflates it detached and hands the root to bind. bind resolves
 * fourteen children by id in a fixed order and throws NullPointerException with the resource name
 * of the first missing one. The binding exposes eleven views as fields. imageThree, imageFour,
 * imageFive and textView have no field, but bind still requires them, so the layout must keep
 * them.
 */
package com.xm.shanshancallshow.databinding;

import android.view.View;
import android.widget.ImageView;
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
 * 拼图页面的布局文件
 */
public final class KucaieffectsFragmentPintuBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final View viewOne;
    @NonNull
    public final View viewTwo;
    @NonNull
    public final View viewThree;
    @NonNull
    public final View viewFour;
    @NonNull
    public final View viewFive;
    @NonNull
    public final View viewSix;
    @NonNull
    public final View viewSeven;

    /**
     * Parameters follow bind's lookup order, with imageThree and imageFour before imageOne and
     * imageTwo, then imageFive and textView. Only the parameters matching a field are assigned.
     */
    public KucaieffectsFragmentPintuBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull ConstraintLayout layoutOne,
                                             @NonNull ImageView imageThree,
                                             @NonNull ImageView imageFour,
                                             @NonNull ImageView imageOne,
                                             @NonNull ImageView imageTwo,
                                             @NonNull ImageView imageFive,
                                             @NonNull TextView textView,
                                             @NonNull View viewOne,
                                             @NonNull View viewTwo,
                                             @NonNull View viewThree,
                                             @NonNull View viewFour,
                                             @NonNull View viewFive,
                                             @NonNull View viewSix,
                                             @NonNull View viewSeven) {
        this.rootLayout = rootLayout;
        this.layoutOne = layoutOne;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
        this.viewSeven = viewSeven;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KucaieffectsFragmentPintuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root's XML layout_ attributes produce no LayoutParams
        // until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KucaieffectsFragmentPintuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so addView below is the single attach point; a
        // non-null parent still provides the root's LayoutParams. attachToParent true with parent
        // null throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.kucaieffects_fragment_pintu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KucaieffectsFragmentPintuBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error path reports exactly the view that
        // was absent.
        int id;
        // Any null lookup breaks out to the throw; reaching the return means all fourteen views
        // exist. When several are missing, the first in this order is named.
        missingId: {
            id = R.id.layout_one;
            ConstraintLayout layoutOne = rootView.findViewById(id);
            if (layoutOne == null) {
                break missingId;
            }

            // Required although no field exposes it; a layout lacking image_three makes bind fail
            // at this step.
            id = R.id.image_three;
            ImageView imageThree = rootView.findViewById(id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.image_four;
            ImageView imageFour = rootView.findViewById(id);
            if (imageFour == null) {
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

            id = R.id.image_five;
            ImageView imageFive = rootView.findViewById(id);
            if (imageFive == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The view_ lookups are typed as plain View, so any element class with these ids
            // passes; the typed lookups above instead throw ClassCastException on a class
            // mismatch.
            id = R.id.view_one;
            View viewOne = rootView.findViewById(id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.view_two;
            View viewTwo = rootView.findViewById(id);
            if (viewTwo == null) {
                break missingId;
            }

            id = R.id.view_three;
            View viewThree = rootView.findViewById(id);
            if (viewThree == null) {
                break missingId;
            }

            id = R.id.view_four;
            View viewFour = rootView.findViewById(id);
            if (viewFour == null) {
                break missingId;
            }

            id = R.id.view_five;
            View viewFive = rootView.findViewById(id);
            if (viewFive == null) {
                break missingId;
            }

            id = R.id.view_six;
            View viewSix = rootView.findViewById(id);
            if (viewSix == null) {
                break missingId;
            }

            id = R.id.view_seven;
            View viewSeven = rootView.findViewById(id);
            if (viewSeven == null) {
                break missingId;
            }

            // Arguments are positional and several share a type, so a swap compiles but binds the
            // wrong view. The root cast throws ClassCastException if the top element is not a
            // ConstraintLayout.
            return new KucaieffectsFragmentPintuBinding((ConstraintLayout) rootView, layoutOne, imageThree, imageFour, imageOne, imageTwo, imageFive, textView, viewOne, viewTwo, viewThree, viewFour, viewFive, viewSix, viewSeven);
        }
        // getResourceName gives the id's package:type/name text for the message; an unnamed id
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
