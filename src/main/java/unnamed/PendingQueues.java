/*
 * Holds two process-wide shared linked lists, one of pending EventBase entries and one of pending
 * string keys.
 */
package unnamed;

import java.util.LinkedList;

public class PendingQueues {
    public static final LinkedList<EventBase> pendingLoaders = new LinkedList<>();
    public static final LinkedList<String> pendingKeys = new LinkedList<>();
}
