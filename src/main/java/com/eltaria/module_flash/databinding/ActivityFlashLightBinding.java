/*
 * Binds the flashlight page's layout to typed fields. inflate builds the view tree from
 * activity_flash_light, and bind looks up its one required child, a TextView under tv_switch. If
 * that child is absent, bind throws a NullPointerException naming the missing id; otherwise the
 * result holds the root and that view.
 */
package com.eltaria.module_flash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.module_flash.R;

import unnamed.StringDecoder;

public final class ActivityFlashLightBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvSwitch;

    private ActivityFlashLightBinding(@NonNull View rootView, @NonNull TextView tvSwitch) {
        this.rootView = rootView;
        this.tvSwitch = tvSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes have no parent to resolve
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root take layout params from it. Adding
        // happens below only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_flash_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlashLightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that, after the break, it names the view that was
            // missing.
            id = R.id.tv_switch;
            TextView tvSwitch = rootView.findViewById(id);
            if (tvSwitch == null) {
                break missingId;
            }

            return new ActivityFlashLightBinding(rootView, tvSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix followed by the full resource name of the missing id.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
