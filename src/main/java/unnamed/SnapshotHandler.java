package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Hands download message snapshots to its callback (a MessageStation). */
public class SnapshotHandler {
    public Object callback;

    /** The ids of the tasks whose messages wait to be handed on through a handler. */
    public static class PendingQueue {
        public final List<Integer> queue = new ArrayList<>();
        public SnapshotHandler handler;
    }
}
