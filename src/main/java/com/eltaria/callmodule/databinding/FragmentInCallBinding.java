/*
 * Holds typed references to the views of an in-call layout rooted at a ConstraintLayout, including
 * a CallView. The constructor just stores the views it receives, so building a binding relies on
 * the caller having found each one under rootView.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.call.CallView;

public final class FragmentInCallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final ImageView imageMute;

    @NonNull
    public final CallView callView;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textStatus;

    /**
     * Takes views already located by the caller and performs no lookup or null check; every stored
     * field is expected to be non-null, as the annotations state.
     */
    public FragmentInCallBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView imageAvatar, @NonNull ImageView imageMute,
                                  @NonNull CallView callView, @NonNull ImageView imageOverlay,
                                  @NonNull TextView textName, @NonNull TextView textStatus) {
        this.rootView = rootView;
        this.imageAvatar = imageAvatar;
        this.imageMute = imageMute;
        this.callView = callView;
        this.textName = textName;
        this.textStatus = textStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
