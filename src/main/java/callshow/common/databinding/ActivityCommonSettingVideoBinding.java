/*
 * View binding for the activity_common_setting_video layout, exposing its root and the setting_rv
 * list. The inflate overloads create the tree, optionally add it to a parent, and delegate to
 * bind. bind finds setting_rv by id and throws with the resource name if the layout lacks it.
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

public final class ActivityCommonSettingVideoBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView settingRv;

    private ActivityCommonSettingVideoBinding(@NonNull View rootView,
            @NonNull RecyclerView settingRv) {
        this.rootView = rootView;
        this.settingRv = settingRv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonSettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply, then added to the parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_common_setting_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonSettingVideoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a null lookup jump straight to the error path, with id naming
        // what was missing.
        missingId: {
            id = R.id.setting_rv;
            RecyclerView settingRv = rootView.findViewById(id);
            if (settingRv == null) {
                break missingId;
            }

            return new ActivityCommonSettingVideoBinding(rootView, settingRv);
        }
        // The message ends with the full resource name of the missing id, e.g. one ending in
        // id/setting_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
