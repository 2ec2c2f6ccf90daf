/*
 * Coordinates two Glide requests under one shared lock: a first one tracked by thumbState and a
 * second one tracked by fullState. Running, cleared and complete status come from the second
 * alone. begin starts the first and then the second. Success of the second clears the first if it
 * has not finished. Each permission check asks the optional parent coordinator before deciding.
 * Both requests must be set before begin, clear or pause is called, since those methods
 * dereference them without a null check.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public class PairRequestCoordinator implements RequestCoordinator, Request {
  public final Object requestLock;
  @Nullable public final RequestCoordinator parent;
  /**
   * Assigned after construction; only isEquivalentTo tolerates null here.
   */
  public volatile Request firstRequest;
  public volatile Request secondRequest;

  /**
   * State of secondRequest; isRunning, isCleared and isComplete read only this field.
   */
  @GuardedBy("requestLock")
  public RequestState fullState;

  /**
   * State of firstRequest.
   */
  @GuardedBy("requestLock")
  public RequestState thumbState;

  /**
   * True only inside begin. clear resets it, so a clear reached on the same thread while the first
   * request is beginning stops the second from starting.
   */
  @GuardedBy("requestLock")
  public boolean inBegin;

  public PairRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
    fullState = RequestState.CLEARED;
    thumbState = RequestState.CLEARED;
    this.requestLock = requestLock;
    this.parent = parent;
  }

  @Override
  public boolean isAnyResourceSet() {
    synchronized (requestLock) {
      // If either the full or thumbnail request has a result, then we consider the whole request
      // to have a result.
      return firstRequest.isAnyResourceSet() || secondRequest.isAnyResourceSet();
    }
  }

  @Override
  public void clear() {
    synchronized (requestLock) {
      inBegin = false;
      fullState = RequestState.CLEARED;
      thumbState = RequestState.CLEARED;
      firstRequest.clear();
      secondRequest.clear();
    }
  }

  @Override
  public RequestCoordinator getRoot() {
    synchronized (requestLock) {
      return parent != null ? parent.getRoot() : this;
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (requestLock) {
      return fullState == RequestState.RUNNING;
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (requestLock) {
      return fullState == RequestState.CLEARED;
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (requestLock) {
      return fullState == RequestState.SUCCESS;
    }
  }

  @Override
  public boolean isEquivalentTo(Request request) {
    // Matches only another PairRequestCoordinator. On each side, the pair matches when both
    // requests are null or isEquivalentTo holds, checking the second request first.
    if (request instanceof PairRequestCoordinator) {
      PairRequestCoordinator other = (PairRequestCoordinator) request;
      return (secondRequest == null
              ? other.secondRequest == null
              : secondRequest.isEquivalentTo(other.secondRequest))
          && (firstRequest == null
              ? other.firstRequest == null
              : firstRequest.isEquivalentTo(other.firstRequest));
    }
    return false;
  }

  @Override
  public void begin() {
    synchronized (requestLock) {
      inBegin = true;
      try {
        // The first request starts unless the second has already succeeded or the first is
        // running.
        if (fullState != RequestState.SUCCESS
            && thumbState != RequestState.RUNNING) {
          thumbState = RequestState.RUNNING;
          firstRequest.begin();
        }
        // The second starts whenever it is not running. For example, with fullState SUCCESS the
        // first is skipped, but the second is begun again and marked RUNNING.
        if (inBegin && fullState != RequestState.RUNNING) {
          fullState = RequestState.RUNNING;
          secondRequest.begin();
        }
      } finally {
        // The finally block resets the flag even if a begin call throws.
        inBegin = false;
      }
    }
  }

  @Override
  public boolean canNotifyCleared(Request request) {
    synchronized (requestLock) {
      // Only the second request may report a clear, and not while it is paused.
      return (parent == null || parent.canNotifyCleared(this))
          && request.equals(secondRequest)
          && fullState != RequestState.PAUSED;
    }
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    synchronized (requestLock) {
      // Passes only for the second request and only while neither request has a resource.
      return (parent == null || parent.canNotifyStatusChanged(this))
          && request.equals(secondRequest)
          && !isAnyResourceSet();
    }
  }

  @Override
  public boolean canSetImage(Request request) {
    synchronized (requestLock) {
      // The second may always set its image. The first may do so only until the second succeeds,
      // so a late first result cannot replace the second's.
      return (parent == null || parent.canSetImage(this))
          && (request.equals(secondRequest) || fullState != RequestState.SUCCESS);
    }
  }

  @Override
  public void onRequestSuccess(Request request) {
    synchronized (requestLock) {
      // Success of the first is recorded locally and not passed to the parent.
      if (request.equals(firstRequest)) {
        thumbState = RequestState.SUCCESS;
        return;
      }
      fullState = RequestState.SUCCESS;
      if (parent != null) {
        parent.onRequestSuccess(this);
      }
      // Once the second succeeds, a first request that has neither succeeded nor failed is
      // cleared.
      if (!(thumbState == RequestState.SUCCESS || thumbState == RequestState.FAILED)) {
        firstRequest.clear();
      }
    }
  }

  @Override
  public void onRequestFailed(Request request) {
    synchronized (requestLock) {
      // Any request other than the second counts as the first failing. Only the second's failure
      // reaches the parent.
      if (!request.equals(secondRequest)) {
        thumbState = RequestState.FAILED;
        return;
      }
      fullState = RequestState.FAILED;
      // Propagate the signal upwards.
      if (parent != null) {
        parent.onRequestFailed(this);
      }
    }
  }

  @Override
  public void pause() {
    synchronized (requestLock) {
      // Only unfinished requests are paused; SUCCESS and FAILED states are left as they are.
      if (!(thumbState == RequestState.SUCCESS || thumbState == RequestState.FAILED)) {
        thumbState = RequestState.PAUSED;
        firstRequest.pause();
      }
      if (!(fullState == RequestState.SUCCESS || fullState == RequestState.FAILED)) {
        fullState = RequestState.PAUSED;
        secondRequest.pause();
      }
    }
  }
}
