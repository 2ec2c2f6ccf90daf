/*
 * Download listener for the permission download service. When a task completes with a file, it
 * moves the file into the service's cachedKey directory, named after the task's tag. For one
 * particular tag it then reloads permission data with RomPermissionManager's static load callback.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.test.rommatch.service.PermissionDownloadService;

import java.io.File;
import java.util.Objects;

public class DownloadRenameListener extends DownloadListener2 {

    public final PermissionDownloadService service;
    public DownloadRenameListener(PermissionDownloadService service){
        super();
        this.service = service;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {

    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        // Failed, cancelled and file-less tasks are ignored, and the reload below runs whatever
        // renameTo returns.
        if (cause == EndCause.COMPLETED && task.getFile() != null) {
            task.getFile().renameTo(new File(service.cachedKey, task.getTag().toString()));
            if (TextUtils.equals(task.getTag().toString(), StringDecoder.decode(""))){
                // Only asserts that the manager exists; the load itself goes through the static
                // loadCallback.
                Objects.requireNonNull(RomPermissionManager.getInstance());
                PermissionDataLoader.load(RomPermissionManager.loadCallback);
            }
        }
    }
}
