/*
 * Inflates or binds the feedback dialog layout and exposes its close icon, other-feedback text,
 * RecyclerView list and submit text. Both inflate overloads end in bind, so every way of building
 * the binding goes through the same ordered lookup. That lookup either returns a complete binding
 * or throws, naming the first view it could not find.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class DialogFeedbackBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvOtherFeedback;

    @NonNull
    public final RecyclerView rlvContent;

    @NonNull
    public final TextView tvSubmit;

    private DialogFeedbackBinding(@NonNull View rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvOtherFeedback, @NonNull RecyclerView rlvContent,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvOtherFeedback = tvOtherFeedback;
        this.rlvContent = rlvContent;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout root are not turned into layout
     * params.
     */
    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false for attaching, so parent only supplies layout params.
        // Attaching happens below through addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in this order: iv_close, tv_other_feedback, rlv_content, tv_submit. id
        // is overwritten before each lookup. If rlv_content is absent, the break leaves id at
        // R.id.rlv_content, tv_submit is never searched, and the thrown message ends with
        // id/rlv_content.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_other_feedback;
            TextView tvOtherFeedback = rootView.findViewById(id);
            if (tvOtherFeedback == null) {
                break missingId;
            }

            id = R.id.rlv_content;
            RecyclerView rlvContent = rootView.findViewById(id);
            if (rlvContent == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new DialogFeedbackBinding(rootView, ivClose, tvOtherFeedback, rlvContent, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
