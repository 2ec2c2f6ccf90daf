/*
 * Binds a LinearLayout-rooted layout with a text input and an action image to typed fields; the
 * constructor stores the views passed in and does no lookups.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentKeyBoardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final ImageView imageAction;

    /**
     * Not a separate view: the constructor assigns rootView here too, so rootLayout and rootView
     * are one object.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentKeyBoardBinding(@NonNull LinearLayout rootView,
                                    @NonNull EditText inputEditText, @NonNull ImageView imageAction) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.imageAction = imageAction;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
