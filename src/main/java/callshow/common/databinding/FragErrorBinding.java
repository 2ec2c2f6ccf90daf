/*
 * Binding for the frag_error layout that keeps only its root view. inflate creates the tree, adds
 * it to a parent on request, and passes it to bind. bind wraps any view without checks.
 */
package callshow.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callshow.common.R;

public final class FragErrorBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    private FragErrorBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, and the root is attached only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.frag_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragErrorBinding bind(@NonNull View rootView) {
        // No child ids are checked, so any view at all yields a binding.
        return new FragErrorBinding(rootView);
    }
}
