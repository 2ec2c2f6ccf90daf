/*
 * View binding for the activity_app_debug layout, wrapping the root and its debug_rv RecyclerView.
 * inflate creates the tree and hands it to bind. bind returns a binding only when debug_rv is
 * found under the root, and throws a NullPointerException otherwise.
 */
package callshow.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import callshow.common.R;

import unnamed.StringDecoder;

public final class ActivityAppDebugBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView debugRv;

    private ActivityAppDebugBinding(@NonNull View rootView, @NonNull RecyclerView debugRv) {
        this.rootView = rootView;
        this.debugRv = debugRv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. The root is added to it below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_app_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppDebugBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup leaves the labeled block with id set to the id that was looked for, and
        // control falls through to the throw.
        missingId: {
            id = R.id.debug_rv;
            RecyclerView debugRv = rootView.findViewById(id);
            if (debugRv == null) {
                break missingId;
            }

            return new ActivityAppDebugBinding(rootView, debugRv);
        }
        // Turns the numeric id into its resource name, so the message names the view, e.g. one
        // ending in id/debug_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
