package unnamed;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.model.FileDownloadModel;

/** The download task manager: its running tasks, and whether a task of a model is running already (then a start only warns). */
public class DownloadTaskManager implements TaskManager {
    public final RunnablePool runnablePool = new RunnablePool();

    public boolean shouldWarnSize(FileDownloadModel model) {
        if (model == null) return false;
        synchronized (runnablePool) {
            DownloadLaunchRunnable runnable = runnablePool.runnables.get(model.getId());
            return runnable != null && runnable.isAlive();
        }
    }
}
