/*
 * Tracks started and destroyed state and passes each change to listeners. The set is backed by a
 * WeakHashMap, so a listener no longer referenced elsewhere drops out. A listener added later is
 * told the current state at once.
 */
package unnamed;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleTracker implements Lifecycle {
  public final Set<LifecycleListener> lifecycleListeners =
      Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
  public boolean isStarted;
  public boolean isDestroyed;

  public void onStart() {
    isStarted = true;
    for (LifecycleListener lifecycleListener : CollectionUtil.copyOf(lifecycleListeners)) {
      lifecycleListener.onStart();
    }
  }

  public void onStop() {
    isStarted = false;
    for (LifecycleListener lifecycleListener : CollectionUtil.copyOf(lifecycleListeners)) {
      lifecycleListener.onStop();
    }
  }

  public void onDestroy() {
    isDestroyed = true;
    for (LifecycleListener lifecycleListener : CollectionUtil.copyOf(lifecycleListeners)) {
      lifecycleListener.onDestroy();
    }
  }

  @Override
  public void addListener(@NonNull LifecycleListener listener) {
    lifecycleListeners.add(listener);

    // Destroyed takes precedence: a listener added after onDestroy gets only onDestroy, even while
    // isStarted is still true. One added before any onStart gets onStop.
    if (isDestroyed) {
      listener.onDestroy();
    } else if (isStarted) {
      listener.onStart();
    } else {
      listener.onStop();
    }
  }

  @Override
  public void removeListener(@NonNull LifecycleListener listener) {
    lifecycleListeners.remove(listener);
  }
}
