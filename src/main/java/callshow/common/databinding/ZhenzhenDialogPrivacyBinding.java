/*
 * View binding for the zhenzhen_dialog_privacy layout, used by both HezexinPrivacyDialog and
 * LonglongPrivacyDialog. It holds the root and the cancel, confirm, title and content TextViews.
 * inflate builds the tree and calls bind. bind looks the four views up in the order tv_cancel,
 * tv_confirm, tv_title, tv_content. The first one absent ends the search, and its name is thrown,
 * so a binding either holds all four views or does not exist.
 */
package callshow.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callshow.common.R;

import unnamed.StringDecoder;

public final class ZhenzhenDialogPrivacyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    private ZhenzhenDialogPrivacyBinding(@NonNull View rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZhenzhenDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZhenzhenDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to the parent only when attachToParent is true.
        // The dialogs call the single-argument overload, so they get a detached root.
        View root = inflater.inflate(R.layout.zhenzhen_dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZhenzhenDialogPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // Each check overwrites id before its lookup. For example, if tv_cancel and tv_confirm are
        // found but tv_title is not, the break leaves id as R.id.tv_title.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The last check. Reaching the return below means all four lookups were non-null.
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            return new ZhenzhenDialogPrivacyBinding(rootView, tvCancel, tvConfirm, tvTitle, tvContent);
        }
        // Resolves the failing id to its resource name so the exception message says which of the
        // four views is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
