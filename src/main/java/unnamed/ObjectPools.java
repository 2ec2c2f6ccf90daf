package unnamed;

public interface ObjectPools {
    /** Resets an instance before it goes back into a pool. */
    interface Resetter<T> {
        void accept(T t);
    }
}
