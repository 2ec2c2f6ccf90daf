/*
 * Glide coordinator that starts thumbRequest first and begins fullRequest only once thumbRequest
 * fails, with every state change made under the shared requestLock. The state fields are crossed:
 * fullState records thumbRequest and thumbState records fullRequest. Only thumbRequest, or
 * fullRequest after thumbRequest has failed, may set images or send notifications. A success from
 * either request is forwarded to the parent, while a failure reaches the parent only when
 * fullRequest fails.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

/**
 * Coordinates a primary request with a fallback request that is started once the primary
 * request fails.
 */
public final class ThumbnailRequestPair implements RequestCoordinator, Request {
    /**
     * Null at the root; otherwise permission checks and results are passed up to it with this pair
     * as the request.
     */
    @Nullable
    public final RequestCoordinator parent;
    /**
     * Every read or write of the two state fields happens while holding this lock.
     */
    public final Object requestLock;

    /**
     * The primary request.
     */
    public volatile Request thumbRequest;
    /**
     * The fallback request, started when the primary request fails.
     */
    public volatile Request fullRequest;

    /**
     * Tracks thumbRequest despite its name.
     */
    @GuardedBy("requestLock")
    public RequestState fullState = RequestState.CLEARED;
    /**
     * Tracks fullRequest despite its name.
     */
    @GuardedBy("requestLock")
    public RequestState thumbState = RequestState.CLEARED;


    public ThumbnailRequestPair(Object requestLock, @Nullable RequestCoordinator parent) {
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            return fullState == RequestState.RUNNING || thumbState == RequestState.RUNNING;
        }
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            // Only thumbRequest is started; a second begin while it runs does nothing.
            if (fullState != RequestState.RUNNING) {
                fullState = RequestState.RUNNING;
                thumbRequest.begin();
            }
        }
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            RequestState state = RequestState.PAUSED;
            RequestState running = RequestState.RUNNING;

            // Each request is paused only if its tracked state is RUNNING, and that state becomes
            // PAUSED.
            if (fullState == running) {
                fullState = state;
                thumbRequest.pause();
            }

            if (thumbState == running) {
                thumbState = state;
                fullRequest.pause();
            }
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            RequestState state = RequestState.CLEARED;
            fullState = state;
            // thumbRequest is always cleared, fullRequest only if its state had left CLEARED, so a
            // fallback that never started is left alone.
            thumbRequest.clear();
            if (thumbState != state) {
                thumbState = state;
                fullRequest.clear();
            }
        }
    }


    @Override
    public boolean isAnyResourceSet() {
        synchronized (requestLock) {
            return thumbRequest.isAnyResourceSet() || fullRequest.isAnyResourceSet();
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock) {
            // A new pair starts with both states CLEARED, so it reports cleared until begin.
            return fullState == RequestState.CLEARED && thumbState == RequestState.CLEARED;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (requestLock) {
            // Complete as soon as either request has succeeded.
            return fullState == RequestState.SUCCESS || thumbState == RequestState.SUCCESS;
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock) {
            RequestCoordinator parent = this.parent;
            // Follows parent links up to the topmost coordinator.
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (requestLock) {
            RequestCoordinator parent = this.parent;
            // The parent is asked about this pair as a whole, and the inner request must still be
            // the current one.
            boolean returnValue = parent == null || parent.canSetImage(this);
            return returnValue && isCurrentRequestValid(request);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (requestLock) {
            RequestCoordinator parent = this.parent;
            boolean returnValue = parent == null || parent.canNotifyStatusChanged(this);
            return returnValue && isCurrentRequestValid(request);
        }
    }

    @GuardedBy("requestLock")
    public final boolean isCurrentRequestValid(Request request) {
        // Example: before thumbRequest fails, only thumbRequest passes; once fullState is FAILED,
        // fullRequest passes as well.
        return request.equals(thumbRequest)
                || (fullState == RequestState.FAILED && request.equals(fullRequest));
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (requestLock) {
            RequestCoordinator parent = this.parent;
            boolean returnValue = parent == null || parent.canNotifyCleared(this);
            return returnValue && isCurrentRequestValid(request);
        }
    }


    @Override
    public void onRequestSuccess(Request request) {
        synchronized (requestLock) {
            RequestState success = RequestState.SUCCESS;
            // A request that is neither of the two changes no state but still makes the parent see
            // a success.
            if (request.equals(thumbRequest)) {
                fullState = success;
            } else if (request.equals(fullRequest)) {
                thumbState = success;
            }
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
        }
    }

    @Override
    public void onRequestFailed(Request thumbRequest) {
        synchronized (requestLock) {
            // The parameter shadows the field and is the request that failed. Any failure other
            // than fullRequest's marks the primary failed and starts the fallback once, without
            // telling the parent.
            if (!thumbRequest.equals(fullRequest)) {
                fullState = RequestState.FAILED;
                if (thumbState != RequestState.RUNNING) {
                    thumbState = RequestState.RUNNING;
                    fullRequest.begin();
                }
                return;
            }
            // Only the fallback's failure ends the pair and is reported upward.
            this.thumbState = RequestState.FAILED;
            RequestCoordinator parent = this.parent;
            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public boolean isEquivalentTo(Request request) {
        // Equivalent only to another pair whose primary and fallback requests are each equivalent
        // to their counterparts.
        if (request instanceof ThumbnailRequestPair) {
            ThumbnailRequestPair other = (ThumbnailRequestPair) request;
            return this.thumbRequest.isEquivalentTo(other.thumbRequest)
                    && this.fullRequest.isEquivalentTo(other.fullRequest);
        }
        return false;
    }
}
