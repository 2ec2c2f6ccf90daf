/*
 * Listens for the end of each download task and of the whole download queue in an okdownload
 * context; on each task end it builds text from the task's tag and file name.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadContextListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.test.rommatch.service.PermissionDownloadService;

public class DownloadLogListener implements DownloadContextListener {

    public DownloadLogListener(PermissionDownloadService downloadService) {
    }

    /**
     * Runs once when the context's whole queue has finished.
     */
    @Override
    public void queueEnd(@NonNull DownloadContext downloadContext) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Runs for each finished task; the same text is built whatever the end cause.
     */
    @Override
    public void taskEnd(@NonNull DownloadContext context, @NonNull DownloadTask task,
                        @NonNull EndCause cause, @Nullable Exception realCause,
                        int remainCount) {
        // Builds the task's tag and file name into a message that is not used further
        StringUtils2.newDecodedBuilder("").append(StringDecoder.decode(""))
                .append(task.getTag())
                .append(StringDecoder.decode(""))
                .append(task.getFilename())
                .toString();
    }
}
