/*
 * Forwards a camera preview surface request to the surface provider held by the enclosing preview
 * view. The provider is read when run executes, not when this runnable is built, so it picks up
 * whichever provider is set at that moment.
 */
package unnamed;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.PreviewView$1;

public final class SurfaceRequestRunnable implements Runnable {

    public final PreviewView$1 previewListener;
    public final SurfaceRequest surfaceRequest;

    public SurfaceRequestRunnable(PreviewView$1 previewListener, SurfaceRequest surfaceRequest) {
        this.previewListener = previewListener;
        this.surfaceRequest = surfaceRequest;
    }

    @Override
    public final void run() {
        PreviewView$1 previewListener = this.previewListener;
        SurfaceRequest surfaceRequest = this.surfaceRequest;
        Preview.SurfaceProvider surfaceProvider = previewListener.this$0.mSurfaceProvider;
        surfaceProvider.onSurfaceRequested(surfaceRequest);
    }
}
