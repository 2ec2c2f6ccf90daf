/*
 * Wraps the call-ended layout, whose only bound child is an IdleView with id item_caller_id.
 * inflate creates the layout and attaches it when asked, and bind checks that this view exists
 * before building the object.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.call.IdleView;

import unnamed.StringDecoder;

public final class ActivityCallEndedBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final IdleView itemCallerId;

    private ActivityCallEndedBinding(@NonNull View rootView, @NonNull IdleView itemCallerId) {
        this.rootView = rootView;
        this.itemCallerId = itemCallerId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallEndedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallEndedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the return value is the layout root, which bind then searches.
        View root = inflater.inflate(R.layout.activity_call_ended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallEndedBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the block either returns the binding or breaks out with id still
        // set to item_caller_id.
        missingId: {
            id = R.id.item_caller_id;
            IdleView itemCallerId = rootView.findViewById(id);
            if (itemCallerId == null) {
                break missingId;
            }

            return new ActivityCallEndedBinding(rootView, itemCallerId);
        }
        // The missing id is turned into its resource name and placed at the end of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
