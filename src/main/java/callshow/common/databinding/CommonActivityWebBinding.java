/*
 * View binding over an already built web screen view, holding its root, the iv_back image and a
 * FakeStatusBar. There is no inflate here. Callers pass an existing view to bind, which checks
 * iv_back, then fake_status_bar, and throws naming the first one missing.
 */
package callshow.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import callshow.common.R;
import callshow.common.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class CommonActivityWebBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FakeStatusBar fakeStatusBar;

    private CommonActivityWebBinding(@NonNull View rootView, @NonNull ImageView ivBack,
            @NonNull FakeStatusBar fakeStatusBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.fakeStatusBar = fakeStatusBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonActivityWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up first, so if both views are absent the exception names iv_back.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // id now points at fake_status_bar, so a failure here reports that view rather than
            // iv_back.
            id = R.id.fake_status_bar;
            FakeStatusBar fakeStatusBar = rootView.findViewById(id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            return new CommonActivityWebBinding(rootView, ivBack, fakeStatusBar);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
