package unnamed;

/** A node of a doubly linked list that a channel keeps its waiting senders and receivers in. */
public class LinkedNode {
    private static final Object LOCK = new Object();
    public LinkedNode next = this;
    public LinkedNode prev = this;
    public boolean removed;

    /** Unlinks this node; false when it was removed already. */
    public boolean remove() {
        synchronized (LOCK) {
            if (removed) return false;
            prev.next = next;
            next.prev = prev;
            next = this;
            prev = this;
            removed = true;
            return true;
        }
    }

    /** A step of a two-step operation on a node: prepared first, then finished or completed. */
    public static class Listener2 {
        public final LinkedNode affected;
        public final Descriptor descriptor;
        public final Operation operation;

        public Listener2(LinkedNode affected, Descriptor descriptor, Operation operation) {
            this.affected = affected;
            this.descriptor = descriptor;
            this.operation = operation;
        }
    }

    public interface Descriptor {
        void finishPrepare(Listener2 op);
    }

    public interface Operation {
        Object complete(Object affected);
    }
}
