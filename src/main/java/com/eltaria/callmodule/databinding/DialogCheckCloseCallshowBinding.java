/*
 * Binds the negative and positive TextViews of the layout dialog_check_close_callshow. inflate
 * creates the tree and passes its root to bind, which looks up both views before validating
 * either. It then throws with the readable name of the first missing id, or returns a binding in
 * which both fields are non-null.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

public final class DialogCheckCloseCallshowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    private DialogCheckCloseCallshowBinding(@NonNull View rootView, @NonNull TextView btnNegative, @NonNull TextView btnPositive) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckCloseCallshowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckCloseCallshowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind. A non-null
        // parent is required when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_check_close_callshow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckCloseCallshowBinding bind(@NonNull View rootView) {
        TextView btnNegative = rootView.findViewById(R.id.btn_negative);
        TextView btnPositive = rootView.findViewById(R.id.btn_positive);
        // Resource ids are never 0, so 0 means both views were found. If both are null, the
        // negative id is chosen because it is tested first; if only btnPositive is null, missing
        // becomes R.id.btn_positive.
        int missing = btnNegative == null ? R.id.btn_negative : btnPositive == null ? R.id.btn_positive : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        return new DialogCheckCloseCallshowBinding(rootView, btnNegative, btnPositive);
    }
}
