/*
 * Inflates R.layout.activity_feed_back and wraps its root with typed references to two TextViews,
 * a CommonActionBar and an EditText. Calls run from inflate to inflate-with-parent to bind: the
 * layout is always inflated unattached, and the root is added to the parent only on request. bind
 * then finds each view by id in a fixed order. The first id not found ends the search with a
 * NullPointerException, so a returned binding always has all four views.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.CommonActionBar;

import unnamed.StringDecoder;

public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final CommonActionBar actionBar;

    @NonNull
    public final EditText etContent;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ActivityFeedBackBinding(@NonNull View rootView, @NonNull TextView tvSubmit,
            @NonNull TextView tvCount, @NonNull CommonActionBar actionBar,
            @NonNull EditText etContent) {
        this.rootView = rootView;
        this.tvSubmit = tvSubmit;
        this.tvCount = tvCount;
        this.actionBar = actionBar;
        this.etContent = etContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater returns the layout's
        // own root and the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        // This branch is taken only when attachToParent is true, and it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.action_bar;
            CommonActionBar actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            return new ActivityFeedBackBinding(rootView, tvSubmit, tvCount, actionBar, etContent);
        }
        // Converts the int id to its package:type/entry name so the exception message names the
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
