/*
 * Binds the views of the fragment_new_user_video layout: a thumbnail image, a loading view, a card
 * and a player container. inflate produces the root, and bind looks up four ids in order. The
 * binding is built only when each id is present; otherwise bind throws with the name of the first
 * absent id.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import com.eltaria.callmodule.R;
import unnamed.StringDecoder;

public final class FragmentNewUserVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView2 imageThumbnail;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final CardView cardView;

    /**
     * Exposed as a plain FrameLayout; the binding puts no child into it.
     */
    @NonNull
    public final FrameLayout playerViewParent;

    /**
     * An alias of imageThumbnail: the constructor assigns the same QMUIRadiusImageView2 to both
     * fields, so changes through either reach one view.
     */
    @NonNull
    public final QMUIRadiusImageView2 ivThumbnail;

    public FragmentNewUserVideoBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull QMUIRadiusImageView2 imageThumbnail,
                                        @NonNull LoadingView loadingView, @NonNull CardView cardView,
                                        @NonNull FrameLayout playerViewParent) {
        this.rootView = rootView;
        this.imageThumbnail = imageThumbnail;
        this.loadingView = loadingView;
        this.cardView = cardView;
        this.playerViewParent = playerViewParent;
        this.ivThumbnail = imageThumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewUserVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a non-null parent only provides layout params. Attaching
        // happens below when attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_new_user_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewUserVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup. If card_view is absent, the break leaves id at
        // R.id.card_view, the message names card_view, and the lookups after it are skipped.
        missingId: {
            id = R.id.image_thumbnail;
            QMUIRadiusImageView2 imageThumbnail = rootView.findViewById(id);
            if (imageThumbnail == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.player_view_parent;
            FrameLayout playerViewParent = rootView.findViewById(id);
            if (playerViewParent == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast requires a ConstraintLayout root.
            return new FragmentNewUserVideoBinding((ConstraintLayout) rootView, imageThumbnail, loadingView, cardView, playerViewParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning a binding with a null view; the message joins the decoded
        // prefix with the resource name.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
