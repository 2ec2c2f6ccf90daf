/*
 * Inflates R.layout.activity_new_user_unlock and binds two TextViews, a LottieAnimationView and a
 * LoadingView to final fields. inflate inflates the layout unattached, adds the root to a parent
 * only on request, then hands the root to bind. bind finds the four views by id in sequence. It
 * throws a NullPointerException with the resource name of the first absent view, so a binding is
 * created only when all four are present.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;
import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class ActivityNewUserUnlockBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final LottieAnimationView lottieLock;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView tvCancel;

    /**
     * Private, so callers must go through bind or inflate.
     */
    private ActivityNewUserUnlockBinding(@NonNull View rootView, @NonNull TextView tvCountDown,
            @NonNull LottieAnimationView lottieLock, @NonNull LoadingView loadingView,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.tvCountDown = tvCountDown;
        this.lottieLock = lottieLock;
        this.loadingView = loadingView;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewUserUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewUserUnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root itself, which is the
        // view bind searches.
        View root = inflater.inflate(R.layout.activity_new_user_unlock, parent, false);
        // A true attachToParent requires a non-null parent; the root is then appended to that
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewUserUnlockBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it identifies the view that came back
        // null.
        int id;
        missingId: {
            // Views are checked in this order, and the first absent one is the only one reported;
            // for example, tv_count_down wins over tv_cancel.
            id = R.id.tv_count_down;
            TextView tvCountDown = rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.lottie_lock;
            LottieAnimationView lottieLock = rootView.findViewById(id);
            if (lottieLock == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new ActivityNewUserUnlockBinding(rootView, tvCountDown, lottieLock, loadingView, tvCancel);
        }
        // Maps the int id back to a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
