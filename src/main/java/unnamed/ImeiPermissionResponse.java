/*
 * Handles a Boolean response that decides whether the launch flow shows a permission guide before
 * continuing. Each path ends either in BaseLaunchTask.loadData or in launching
 * PermissionGuideActivity with an ImeiPermissionCallback that holds the task.
 */
package unnamed;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.utils.permission.PermissionGuideActivity;
import com.solar.launch.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class ImeiPermissionResponse implements IResponse<Boolean> {
    public final BaseLaunchTask presenter;

    public ImeiPermissionResponse(BaseLaunchTask baseLaunchTask) {
        this.presenter = baseLaunchTask;
    }

    /**
     * A failed check does not block startup; loading goes on as if no prompt were needed.
     */
    @Override
    public void onFailure(String str, String str2) {
        this.presenter.loadData();
    }

    @Override
    public void onSuccess(Boolean obj) {
        if (obj.booleanValue()) {
            BaseLaunchTask task = this.presenter;
            Objects.requireNonNull(task);
            String key = StringDecoder.decode("");
            // Ask again only if more than two days have passed since the last request
            if (System.currentTimeMillis() - TimestampStore.getTime(key) > 172800000L && Build.VERSION.SDK_INT <= 28) {
                // The same flag is cleared on both branches, before either prompting or loading.
                FlagStore.setFlag(StringDecoder.decode(""), false);
                AppCompatActivity activity = task.activity;
                String tips = activity.getResources().getString(R.string.imei_permission_tips);
                ImeiPermissionCallback callback = new ImeiPermissionCallback(task);
                String[] permissions = {StringDecoder.decode("")};
                String tag = PermissionGuideActivity.TAG;
                // loadData is not called on this branch; the task is handed to the
                // ImeiPermissionCallback instead.
                PermissionGuideActivity.launch(activity, tips, callback, new ArrayList<>(Arrays.asList(permissions)));
            } else {
                FlagStore.setFlag(StringDecoder.decode(""), false);
                task.loadData();
            }
        } else {
            this.presenter.loadData();
        }
    }
}
