/*
 * Binds the unlock success dialog layout: an ad container FrameLayout and a close TextView. The
 * inflate overloads create the layout from dialog_unlock_success and pass the root to bind. bind
 * finds both views, constructs the binding through the private constructor, and throws a
 * NullPointerException naming the missing id if either lookup fails.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class DialogUnlockSuccessBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final TextView tvClose;

    private DialogUnlockSuccessBinding(@NonNull View rootView, @NonNull FrameLayout flAdContainer,
            @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.flAdContainer = flAdContainer;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when attaching is requested; addView then attaches
        // it. This keeps the parent's layout params on the root, and bind runs on the attached
        // tree. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_unlock_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnlockSuccessBinding bind(@NonNull View rootView) {
        int id;
        // fl_ad_container is looked up before tv_close. id is reassigned before each lookup, so
        // the exception always names the lookup that failed first.
        missingId: {
            id = R.id.fl_ad_container;
            FrameLayout flAdContainer = rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            return new DialogUnlockSuccessBinding(rootView, flAdContainer, tvClose);
        }
        // The resource name comes from the root's Resources, so the id must belong to the same
        // package's resources for getResourceName to resolve it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
