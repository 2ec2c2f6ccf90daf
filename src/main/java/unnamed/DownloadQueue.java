package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Slots that deliver download messages, each on its own thread; DownloadDispatcher keeps one task's messages on one slot. */
public class DownloadQueue {
    public final List<Slot> slots = new ArrayList<>();

    public static class Slot extends SnapshotHandler.PendingQueue {
        /** The same ids as the pending queue: added on dispatch, removed once delivered. */
        public final List<Integer> ids = queue;
        public final Executor executor = Executors.newSingleThreadExecutor();
    }
}
