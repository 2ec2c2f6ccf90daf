/*
 * Handles finished downloads for the permission download service. A completed task's file is
 * renamed into the service's cachedKey directory under the task's tag. One particular tag also
 * triggers a reload of permission data. Start events do nothing.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.test.rommatch.service.PermissionDownloadServiceApi26;

import java.io.File;
import java.util.Objects;

public class PermissionDownloadListener extends DownloadListener2 {

    public final PermissionDownloadServiceApi26 service;

    public PermissionDownloadListener(PermissionDownloadServiceApi26 service) {
        this.service = service;
    }

    @Override
    public void taskStart(@NonNull final DownloadTask task) {

    }

    @Override
    public void taskEnd(@NonNull DownloadTask task,
                        @NonNull EndCause cause, @Nullable Exception realCause) {

        // Tasks that ended for any other cause, or that have no file, are left where they are.
        if (cause == EndCause.COMPLETED && task.getFile() != null) {
            // move the downloaded file into the service's directory, named after the task tag
            File originalFile = new File(service.cachedKey, task.getTag().toString());
            // The boolean returned by renameTo is not checked, so the code below runs whether or
            // not the move succeeded.
            task.getFile().renameTo(originalFile);
            // reload permission data when this tag's file has arrived
            if (TextUtils.equals(task.getTag().toString(), StringDecoder.decode(""))) {
                // getInstance is called, and its result checked for null, before the static
                // appContext is read for the reload.
                Objects.requireNonNull(RomPermissionManager.getInstance());
                RomPermissionHelper.loadPermissionData(RomPermissionManager.appContext);
            }
        }

    }
}
