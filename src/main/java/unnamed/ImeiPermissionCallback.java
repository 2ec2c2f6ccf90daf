package unnamed;

import com.telravik.tool.utils.permission.PermissionGuideActivity;

import java.util.List;

/** After the phone-state permission was asked for at launch, granted or not, the launch goes on. */
public final class ImeiPermissionCallback implements PermissionGuideActivity.ResultCallback {
    public final BaseLaunchTask task;

    public ImeiPermissionCallback(BaseLaunchTask task) {
        this.task = task;
    }

    @Override
    public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
        task.loadData();
    }
}
