/*
 * When the download service connects, runs every queued task and then publishes a connected event
 * naming the shared main-process service class.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;
import java.util.List;

public class DownloadConnectListener implements EncoderStrategy, DownloadServiceHandler.ConnectionCallback {

    public static final Class<?> serviceClass =
            FileDownloadService.SharedMainProcessService.class;
    /**
     * Tasks queued here wait for the next onConnected.
     */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    @Override
    public void onConnected(DownloadServiceHandler serviceHandler) {
        // 通知所有挂起（等待服务连接后才能执行）的任务可以执行
        List<Runnable> copy =
                (List<Runnable>) pendingTasks.clone();
        // Running from a clone after clearing means a task that queues new work during the run
        // adds it for the next connection and does not break this loop.
        pendingTasks.clear();
        for (Runnable task : copy) {
            task.run();
        }
        // 通知该类监听者，服务当前已经连接
        BaseWebClient.Holder.INSTANCE.publishEvent(
                new DownloadServiceConnectChangedEvent(
                        DownloadServiceConnectChangedEvent.ConnectStatus.connected, serviceClass));
    }
}
