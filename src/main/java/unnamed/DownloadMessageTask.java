/*
 * Runnable that delivers one download message snapshot to the message station behind the queue's
 * handler, then drops the snapshot's id from the pending queue.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class DownloadMessageTask implements Runnable {
    public final SnapshotHandler.PendingQueue holder;
    public final MessageSnapshot snapshot;

    public DownloadMessageTask(SnapshotHandler.PendingQueue holder, MessageSnapshot snapshot) {
        this.holder = holder;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        ((MessageStation) holder.handler.callback).onMessage(snapshot);
        // Removal comes after delivery, so the id stays pending while onMessage runs.
        holder.queue.remove(Integer.valueOf(snapshot.getId()));
    }
}
