package unnamed;

import androidx.lifecycle.LifecycleObserver;

/** Adds and removes lifecycle observers for a host. */
public interface LifecycleBinder {
    void register(LifecycleObserver observer);

    void unregister(LifecycleObserver observer);
}
