/*
 * Shares one loaded resource among several holders. Each holder calls acquire, and the release
 * that brings the count back to zero notifies the listener with the key. The getters delegate
 * straight to the wrapped resource. recycle is allowed only at count zero and only once, and it
 * reaches the wrapped resource only when the wrapper was built recyclable.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * A wrapper resource that allows reference counting a wrapped {@link Resource}
 * interface.
 */
public class EngineResource<Z> implements Resource<Z> {

  public interface ResourceListener {
    void onResourceReleased(Key key, EngineResource<?> resource);
  }

  public final boolean isMemoryCacheable;
  public final boolean isRecyclable;
  /**
   * Required non-null by the constructor; it receives the notice when the count returns to zero.
   */
  public final ResourceListener listener;
  public final Key key;
  /**
   * Number of outstanding acquires, read and written only under this object's monitor; release
   * refuses to take it below zero.
   */
  public int acquired;
  /**
   * Set once by recycle; after that, acquire throws.
   */
  public boolean isRecycled;
  public final Resource<Z> resource;

  /**
   * Only toWrap and listener are checked for null; key may be null.
   */
  public EngineResource(
      Resource<Z> toWrap, boolean isMemoryCacheable, boolean isRecyclable, Key key, ResourceListener listener) {
    Objects.requireNonNull(toWrap, "Argument must not be null");
    this.resource = toWrap;
    this.isMemoryCacheable = isMemoryCacheable;
    this.isRecyclable = isRecyclable;
    this.key = key;
    Objects.requireNonNull(listener, "Argument must not be null");
    this.listener = listener;
  }

  @NonNull
  @Override
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  @NonNull
  @Override
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  /**
   * Each acquire must be matched by one release; two acquires need two releases before the
   * listener is told.
   */
  public synchronized void acquire() {
    if (isRecycled) {
      throw new IllegalStateException("Cannot acquire a recycled resource");
    }
    ++acquired;
  }

  /**
   * The count is decremented under the lock, but the listener is called after the lock is
   * released, so it does not run while holding this monitor.
   */
  public void release() {
    boolean release;
    synchronized (this) {
      if (acquired <= 0) {
        throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
      }
      // With acquired at 2, the first release leaves 1 and returns without notifying; the second
      // reaches 0 and sets release to true.
      release = --acquired == 0;
    }
    if (release) {
      listener.onResourceReleased(key, this);
    }
  }

  @Override
  public synchronized void recycle() {
    if (acquired > 0) {
      throw new IllegalStateException("Cannot recycle a resource while it is still acquired");
    }
    if (isRecycled) {
      throw new IllegalStateException("Cannot recycle a resource that has already been recycled");
    }
    // Marked recycled even when isRecyclable is false, so the wrapped resource is left alone but
    // this wrapper cannot be acquired again.
    isRecycled = true;
    if (isRecyclable) {
      resource.recycle();
    }
  }

  /**
   * Synchronized so acquired and isRecycled are read as one consistent pair.
   */
  @Override
  public synchronized String toString() {
    return "EngineResource{"
        + "isMemoryCacheable="
        + isMemoryCacheable
        + ", listener="
        + listener
        + ", key="
        + key
        + ", acquired="
        + acquired
        + ", isRecycled="
        + isRecycled
        + ", resource="
        + resource
        + '}';
  }
}
