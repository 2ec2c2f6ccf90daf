/*
 * Gives typed access to the views of the kucaieffects_fragment_home layout, whose root must be a
 * ConstraintLayout. inflate inflates it detached and passes the root to bind. bind resolves
 * eighteen children by id in order and throws NullPointerException with the resource name of the
 * first one missing. The binding exposes fifteen views as fields. imageThree, imageFour, imageFive
 * and textView have no field, yet bind still requires them, so removing any of them from the
 * layout makes bind throw.
 */
package com.xm.shanshancallshow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.xm.shanshancallshow.R;
import unnamed.StringDecoder;

/**
 * 首页的布局文件
 */
public final class KucaieffectsFragmentHomeBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ConstraintLayout layoutTwo;
    @NonNull
    public final ConstraintLayout layoutThree;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final RecyclerView recyclerView;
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
    @NonNull
    public final View viewEight;

    /**
     * Parameters follow bind's lookup order, not field order: imageThree and imageFour come before
     * imageOne and imageTwo, then imageFive, recyclerView and textView. Only the parameters
     * matching a field are assigned.
     */
    public KucaieffectsFragmentHomeBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
                                @NonNull ConstraintLayout layoutThree,
                                @NonNull ImageView imageThree,
                                @NonNull ImageView imageFour,
                                @NonNull ImageView imageOne,
                                @NonNull ImageView imageTwo, @NonNull ImageView imageFive,
                                @NonNull RecyclerView recyclerView,
                                @NonNull TextView textView,
                                @NonNull View viewOne, @NonNull View viewTwo, @NonNull View viewThree,
                                @NonNull View viewFour, @NonNull View viewFive, @NonNull View viewSix,
                                @NonNull View viewSeven, @NonNull View viewEight) {
        this.rootLayout = rootLayout;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.recyclerView = recyclerView;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
        this.viewSeven = viewSeven;
        this.viewEight = viewEight;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KucaieffectsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's XML layout_ attributes yield no LayoutParams
        // until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KucaieffectsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so addView below is the only attach step, and parent,
        // when non-null, supplies the root's LayoutParams. attachToParent true with parent null
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.kucaieffects_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KucaieffectsFragmentHomeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error path knows which view was absent.
        int id;
        // Any null lookup breaks out of this block to the throw; falling through to the return
        // means all eighteen were found. With several missing, the first in this order is
        // reported.
        missingId: {
            id = R.id.layout_one;
            ConstraintLayout layoutOne = rootView.findViewById(id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layout_two;
            ConstraintLayout layoutTwo = rootView.findViewById(id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.layout_three;
            ConstraintLayout layoutThree = rootView.findViewById(id);
            if (layoutThree == null) {
                break missingId;
            }

            // Looked up although no field exposes it; a layout without image_three still fails
            // bind here.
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

            // Assigned as RecyclerView, so the element with this id must be a RecyclerView or
            // subclass, otherwise the implicit cast throws ClassCastException instead of breaking
            // to the error path.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The view_ lookups use plain View, so any element class with these ids satisfies
            // them.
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

            id = R.id.view_eight;
            View viewEight = rootView.findViewById(id);
            if (viewEight == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order, and many share a type, so a
            // swap compiles but binds the wrong view. A non-ConstraintLayout root throws
            // ClassCastException.
            return new KucaieffectsFragmentHomeBinding((ConstraintLayout) rootView, layoutOne, layoutTwo, layoutThree, imageThree, imageFour, imageOne, imageTwo, imageFive, recyclerView, textView, viewOne, viewTwo, viewThree, viewFour, viewFive, viewSix, viewSeven, viewEight);
        }
        // Turns the numeric id into package:type/name text for the message; an unnamed id throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
