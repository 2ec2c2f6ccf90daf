/*
 * Gives typed access to the views of the fragment_pin_tu_origin_camera layout. Both inflate
 * overloads inflate that layout and hand its root to bind. bind looks up six child views by id in
 * a fixed order, and the first one not found ends the search with a NullPointerException whose
 * message ends with that id's resource name. When all six are found, the root itself is cast to
 * FrameLayout and stored with the children as final fields.
 */
package com.xm.shanshancallshow.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.xm.shanshancallshow.R;
import unnamed.StringDecoder;

/**
 * 拼图原图摄影页面的布局文件
 */
public final class FragmentPinTuOriginCameraBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final LinearLayout bottomBar;

    public FragmentPinTuOriginCameraBinding(@NonNull FrameLayout rootLayout,
                                            @NonNull FrameLayout frameLayout,
                                            @NonNull ImageView imageOne,
                                            @NonNull ImageView imageTwo,
                                            @NonNull ImageView imageThree,
                                            @NonNull ImageView imageFour,
                                            @NonNull LinearLayout bottomBar) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.bottomBar = bottomBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPinTuOriginCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from its XML layout_ attributes; use the
        // three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPinTuOriginCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the addView below is the only attach step, while
        // a non-null parent still produces the root's LayoutParams. Passing attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_pin_tu_origin_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPinTuOriginCameraBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; reaching the
        // return means every view was found. Because lookups run in this order, only the earliest
        // missing id is reported.
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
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

            id = R.id.bottom_bar;
            LinearLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a FrameLayout, otherwise
            // ClassCastException is thrown; the six views must be passed in the constructor's
            // parameter order.
            return new FragmentPinTuOriginCameraBinding((FrameLayout) rootView, frameLayout, imageOne, imageTwo, imageThree, imageFour, bottomBar);
        }
        // getResourceName turns the numeric id into its package:type/name text for the message; an
        // id without a resource name would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
