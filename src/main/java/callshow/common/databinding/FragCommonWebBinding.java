/*
 * Binding for the frag_common_web view that holds only its root view.
 */
package callshow.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragCommonWebBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    private FragCommonWebBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCommonWebBinding bind(@NonNull View rootView) {
        // Wraps the given view without any child lookup, so it never throws for a missing view.
        return new FragCommonWebBinding(rootView);
    }
}
