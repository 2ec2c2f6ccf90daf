/*
 * Holder for a permission tip view made of a FrameLayout root and one TextView.
 */
package callshow.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionComplianceTipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvPermissionToast;

    /**
     * The public constructor takes both views from the caller, with no lookup or null check in
     * this class.
     */
    public DialogPermissionComplianceTipBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvPermissionToast) {
        this.rootView = rootView;
        this.tvPermissionToast = tvPermissionToast;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
