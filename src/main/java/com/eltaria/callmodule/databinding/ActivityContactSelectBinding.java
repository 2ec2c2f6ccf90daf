/*
 * Gives typed access to the contact-selection layout's submit button, CommonActionBar and contact
 * RecyclerView. inflate creates the root detached and adds it to the parent only on request. bind
 * looks up the three views in turn and builds the object only when all are present.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.CommonActionBar;

import unnamed.StringDecoder;

public final class ActivityContactSelectBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final CommonActionBar actionBar;

    @NonNull
    public final RecyclerView rvContactList;

    private ActivityContactSelectBinding(@NonNull View rootView, @NonNull TextView btnSubmit,
            @NonNull CommonActionBar actionBar, @NonNull RecyclerView rvContactList) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.actionBar = actionBar;
        this.rvContactList = rvContactList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root; when attachToParent is true, the later
        // addView needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_contact_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactSelectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go btn_submit, action_bar, rv_contact_list. For example, if action_bar is
        // absent, id holds R.id.action_bar at the break and rv_contact_list is never searched.
        missingId: {
            id = R.id.btn_submit;
            TextView btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.action_bar;
            CommonActionBar actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.rv_contact_list;
            RecyclerView rvContactList = rootView.findViewById(id);
            if (rvContactList == null) {
                break missingId;
            }

            // All three views are known to be non-null here, matching the @NonNull fields.
            return new ActivityContactSelectBinding(rootView, btnSubmit, actionBar, rvContactList);
        }
        // The failing id becomes its resource name, which ends the thrown NullPointerException's
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
