/*
 * Forwards Glide lifecycle events to a set of LifecycleObserver2 targets.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target that is no longer strongly referenced drops out without
     * being removed explicitly.
     */
    public final Set<LifecycleObserver2<?>> targets = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy() {
        // Each event iterates what CollectionUtil.snapshot returns rather than the live set; every
        // target present gets the event once, in iteration order.
        Iterator<LifecycleObserver2<?>> it = CollectionUtil.snapshot(this.targets).iterator();
        while (it.hasNext()) {
            it.next().onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator<LifecycleObserver2<?>> it = CollectionUtil.snapshot(this.targets).iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator<LifecycleObserver2<?>> it = CollectionUtil.snapshot(this.targets).iterator();
        while (it.hasNext()) {
            it.next().onStop();
        }
    }
}
