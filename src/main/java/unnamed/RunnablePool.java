package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;

/** The running download tasks by id. */
public class RunnablePool {
    public final SparseArray<DownloadLaunchRunnable> runnables = new SparseArray<>();
}
