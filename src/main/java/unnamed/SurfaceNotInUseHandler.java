/*
 * Ends preview stream-state tracking once a camera preview surface is no longer in use. The
 * PreviewView's active observer is cleared only if it still holds this handler's observer. That
 * observer is then reset and detached from the camera's state.
 */
package unnamed;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$1;
import androidx.camera.view.PreviewViewImplementation;

public final class SurfaceNotInUseHandler implements PreviewViewImplementation.OnSurfaceNotInUseListener {
        public final PreviewView$1 surfaceProvider;
        public final PreviewStreamStateObserver streamStateObserver;
        public final CameraInternal cameraInternal;

        @Override
        public final void onSurfaceNotInUse() {
            PreviewView$1 surfaceProvider = this.surfaceProvider;
            PreviewStreamStateObserver streamStateObserver = this.streamStateObserver;
            CameraInternal cameraInternal = this.cameraInternal;
            // The compare-and-set leaves any newer observer in place, and only this observer's
            // state is forced to IDLE.
            if (surfaceProvider.this$0.mActiveStreamStateObserver
                    .compareAndSet(streamStateObserver, null)) {
                streamStateObserver.updatePreviewStreamState(PreviewView.StreamState.IDLE);
            }
            // Clearing and detaching run whether or not the swap succeeded, so this observer stops
            // getting camera state updates either way.
            streamStateObserver.clear();
            cameraInternal.getCameraState()
                    .removeObserver(streamStateObserver);
        }

    public SurfaceNotInUseHandler(PreviewView$1 surfaceProvider, PreviewStreamStateObserver streamStateObserver, CameraInternal cameraInternal) {
            this.surfaceProvider = surfaceProvider;
        this.streamStateObserver = streamStateObserver;
        this.cameraInternal = cameraInternal;
    }
}
