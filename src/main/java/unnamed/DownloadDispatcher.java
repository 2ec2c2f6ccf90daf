/*
 * Routes download message snapshots. Snapshots implementing IFlowDirectly go straight to the
 * callback; every other snapshot is queued on one DownloadQueue slot and runs as a
 * DownloadMessageTask on that slot's executor. A task id, once added to a slot, keeps its later
 * messages on that slot. callback and downloadQueue are volatile and set from outside, and a
 * snapshot is dropped when its route's target is null.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.Objects;

public class DownloadDispatcher {
    public volatile Callback callback;
    public volatile DownloadQueue downloadQueue;

    public interface Callback {
    }

    public static final class SingletonHolder {
        public static final DownloadDispatcher instance = new DownloadDispatcher();
    }

    public void dispatchSnapshot(MessageSnapshot messageSnapshot) {
        if (messageSnapshot instanceof com.liulishuo.filedownloader.message.IFlowDirectly) {
            // The callback must be a ServiceCallbackAdapter, since it is cast before use.
            if (this.callback != null) {
                ((ServiceCallbackAdapter) this.callback).forwardSnapshot(messageSnapshot);
            }
        } else if (this.downloadQueue != null) {
            DownloadQueue downloadQueue = this.downloadQueue;
            Objects.requireNonNull(downloadQueue);
            DownloadQueue.Slot selectSlot = null;
            try {
                // Choosing the slot and recording the id happen under the slots lock, so two
                // snapshots never pick a slot from the same stale sizes.
                synchronized (downloadQueue.slots) {
                    int id = messageSnapshot.getId();
                    // Messages of one task stay on the slot that already handles it.
                    for (DownloadQueue.Slot slot : downloadQueue.slots) {
                        if (slot.ids.contains(Integer.valueOf(id))) {
                            selectSlot = slot;
                            break;
                        }
                    }
                    if (selectSlot == null) {
                        // Otherwise take an idle slot, or the one with the fewest tasks.
                        int count = 0;
                        for (DownloadQueue.Slot slot : downloadQueue.slots) {
                            if (slot.ids.size() <= 0) {
                                selectSlot = slot;
                                break;
                            }
                            // Example: slot sizes [2, 1, 3] pick the first slot (count 2), then
                            // the second (1 < 2, count 1), and skip the third (3 >= 1), so the
                            // second slot wins. Ties keep the earlier slot.
                            if (count != 0 && slot.ids.size() >= count) {
                                continue;
                            }
                            count = slot.ids.size();
                            selectSlot = slot;
                        }
                    }
                    selectSlot.ids.add(Integer.valueOf(id));
                }
            } finally {
                // The task is handed to the executor after the lock is released.
                selectSlot.executor.execute(new DownloadMessageTask(selectSlot, messageSnapshot));
            }
        }
    }
}
