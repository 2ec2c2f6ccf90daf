/*
 * View binding for a reward video tip view, holding the root, the tv_content text and the iv_icon
 * image. Callers pass an inflated view to bind. bind checks tv_content, then iv_icon, and throws
 * at the first one not found.
 */
package callshow.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import callshow.common.R;

import unnamed.StringDecoder;

public final class ViewRewardVideoAdTipBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageView ivIcon;

    private ViewRewardVideoAdTipBinding(@NonNull View rootView, @NonNull TextView tvContent,
            @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRewardVideoAdTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so if both children are missing the message names tv_content.
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Runs only after tv_content was found. A failure here leaves id as R.id.iv_icon.
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            return new ViewRewardVideoAdTipBinding(rootView, tvContent, ivIcon);
        }
        // The message ends with the failing id's resource name, so the missing view can be told
        // apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
