/*
 * Consumes the result of the script-list request. With no usable list, it marks the service
 * finished at once. Otherwise it queues each matching script file for parallel download into the
 * service's cachedKey folder. Each completed file is renamed to its tag, the script name, and one
 * particular name triggers PermissionDataLoader.load. downloadFinished is set once the whole queue
 * has ended.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadContextListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.test.rommatch.bean.PermissionDownloadDto;
import com.test.rommatch.service.PermissionDownloadServiceApi26;

import java.io.File;
import java.util.List;

/**
 * The answer to the fix scripts' list (the job-service way, ScriptDownloadConsumer's twin): downloads
 * the scripts into the service's folder, and tells the waiting service when all are done.
 */
public final class DownloadCallbackApi26 implements ValueConsumer {
    public final PermissionDownloadServiceApi26 service;

    public DownloadCallbackApi26(PermissionDownloadServiceApi26 service) {
        this.service = service;
    }

    @Override
    public void accept(Object value) {
        // The cast is unchecked, so value must be a NullableHolder of a PermissionDownloadDto or a
        // ClassCastException is thrown.
        PermissionDownloadDto dto = (PermissionDownloadDto) ((NullableHolder) value).orElse(null);
        List<PermissionDownloadDto.PermissionInfo> scripts =
                dto == null || dto.isFailure() || dto.getData() == null ? null : dto.getData().getScriptList();
        // A null holder value, a failed response, missing data and an empty list all end here. The
        // service then sees the download as finished although nothing was fetched.
        if (scripts == null || scripts.isEmpty()) {
            service.downloadFinished = true;
            return;
        }
        // Every bound task shares this parent folder, and progress callbacks come at most every
        // 150 ms.
        DownloadContext.Builder builder = new DownloadContext.QueueSet()
                .setParentPathFile(new File(service.cachedKey))
                .setMinIntervalMillisCallbackProcess(150)
                .commit();
        for (PermissionDownloadDto.PermissionInfo info : scripts) {
            String file = info.getScriptFile();
            // Skips empty paths and keeps only files whose lower-cased path starts with the
            // decoded prefix.
            if (!TextUtils.isEmpty(file) && file.toLowerCase().startsWith(StringDecoder.decode(""))) {
                // The script name becomes the tag, which later names the renamed file.
                builder.bind(file).setTag(info.getScriptName());
            }
        }
        builder.setListener(new DownloadContextListener() {
            @Override
            public void taskEnd(@NonNull DownloadContext context, @NonNull DownloadTask task, @NonNull EndCause cause,
                                @Nullable Exception realCause, int remainCount) {
            }

            @Override
            public void queueEnd(@NonNull DownloadContext context) {
                // Runs once every bound task has ended, whether or not each one completed.
                service.downloadFinished = true;
            }
        });
        builder.build().startOnParallel(new DownloadListener2() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                // Only completed tasks that have both a file and a tag are renamed.
                if (cause == EndCause.COMPLETED && task.getFile() != null && task.getTag() != null) {
                    // renameTo returns false on failure, and the file then keeps its downloaded
                    // name.
                    task.getFile().renameTo(new File(service.cachedKey, task.getTag().toString()));
                    // Only the script whose name equals the decoded string reloads the permission
                    // data, with RomPermissionManager.loadCallback.
                    if (TextUtils.equals(task.getTag().toString(), StringDecoder.decode(""))) {
                        PermissionDataLoader.load(RomPermissionManager.loadCallback);
                    }
                }
            }
        });
    }
}
