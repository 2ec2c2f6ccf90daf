/*
 * Consumer that receives a SurfaceRequest.Result for a SurfaceViewImplementation callback.
 * Whatever the result, it logs that the surface can be released and calls notifySurfaceNotInUse on
 * the enclosing implementation. The callback is captured at construction, and a null callback
 * fails at requireNonNull before anything is logged.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.SurfaceViewImplementation;
import androidx.core.util.Consumer;

import java.util.Objects;

public final /* synthetic */ class SurfaceReleaseConsumer implements Consumer {
    public final /* synthetic */ SurfaceViewImplementation.SurfaceRequestCallback callback;

    public /* synthetic */ SurfaceReleaseConsumer(SurfaceViewImplementation.SurfaceRequestCallback surfaceRequestCallback) {
        this.callback = surfaceRequestCallback;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        SurfaceViewImplementation.SurfaceRequestCallback surfaceRequestCallback = this.callback;
        SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
        Objects.requireNonNull(surfaceRequestCallback);
        Logger.d("SurfaceViewImpl", "Safe to release surface.");
        surfaceRequestCallback.this$0.notifySurfaceNotInUse();
    }
}
