/*
 * Runnable that passes one buffer provider state to the observer held as a map entry's key; the
 * entry's value is not read.
 */
package unnamed;

import androidx.camera.core.impl.Observable;
import androidx.camera.video.internal.BufferProvider;

import java.util.Map;

public final class ObserverNotifyTask implements Runnable {
    public final Map.Entry entry;
    public final BufferProvider.State state;

    public ObserverNotifyTask(Map.Entry entry, BufferProvider.State state) {
        this.entry = entry;
        this.state = state;
    }

    /**
     * The key must be an Observable.Observer or the cast throws ClassCastException.
     */
    @Override // java.lang.Runnable
    public final void run() {
        ((Observable.Observer) this.entry.getKey()).onNewData(this.state);
    }
}
