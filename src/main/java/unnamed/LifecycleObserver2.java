package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A lifecycle listener that can be notified with the status of a resource.
 *
 * @param <R> The type of resource that the listener is expected to receive.
 */
public interface LifecycleObserver2<R> extends LifecycleListener {
  /**
   * Callback when the resource load has started.
   *
   * @param placeholder The placeholder drawable to optionally show, or null if no placeholder
   *                    should be shown.
   */
  void onLoadStarted(@Nullable Drawable placeholder);

  /**
   * Callback for when the resource is successfully loaded.
   *
   * @param resource The loaded resource.
   * @param transition An animation for transitioning from the set placeholder to the given
   *     resource or null if no animation should be run.
   */
  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  /**
   * Callback for when the load has failed.
   *
   * @param errorDrawable The error drawable to optionally show, or null if no error drawable
   *                      should be shown.
   */
  void onLoadFailed(@Nullable Drawable errorDrawable);

  /**
   * Callback indicating the resource is no longer available, the data it represents is no longer
   * valid and anything relying on the resource should clear references to it immediately.
   *
   * @param placeholder The placeholder drawable to optionally show, or null if no placeholder should
   *     be shown.
   */
  void onLoadCleared(@Nullable Drawable placeholder);

  /**
   * A callback that must be called with the width and height of the view, in pixels, to continue
   * the load.
   *
   * @param cb The callback to notify when the size is available.
   */
  void getSize(@NonNull SizeReadyCallback cb);

  /**
   * Remove the size callback.
   *
   * @param cb The callback to remove.
   */
  void removeCallback(@NonNull SizeReadyCallback cb);

  /**
   * Set the current request.
   *
   * @param request The request to retain, or null.
   */
  void setRequest(@Nullable Request request);

  /**
   * Get the current request.
   */
  @Nullable
  Request getRequest();
}
