/*
 * Runnable that detaches one observer adapter from a LiveDataObservable's backing LiveData.
 * LiveData.removeObserver must run on the main thread, so this runnable has to be executed there.
 */
package unnamed;

import androidx.camera.core.impl.LiveDataObservable;

public final class ObserverRemovalRunnable implements Runnable {
    public final LiveDataObservable observable;
    public final LiveDataObservable.LiveDataObserverAdapter observerAdapter;

    public ObserverRemovalRunnable(LiveDataObservable liveDataObservable, LiveDataObservable.LiveDataObserverAdapter liveDataObserverAdapter) {
        this.observable = liveDataObservable;
        this.observerAdapter = liveDataObserverAdapter;
    }

    @Override
    public final void run() {
        LiveDataObservable liveDataObservable = this.observable;
        liveDataObservable.mLiveData.removeObserver(this.observerAdapter);
    }
}
