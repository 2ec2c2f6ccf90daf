/*
 * Receives transformation updates for a preview SurfaceRequest and feeds them into the owning
 * PreviewView's transform, then redraws. Together with the info it passes the request's resolution
 * and whether the camera's lens facing is 0. The transform is updated before redrawPreview so the
 * redraw uses the new values.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.view.PreviewView$1;

public final class PreviewTransformListener implements SurfaceRequest.TransformationInfoListener {
    public final PreviewView$1 surfaceProvider;
    public final CameraInternal cameraInternal;
    public final SurfaceRequest surfaceRequest;

    public PreviewTransformListener(PreviewView$1 surfaceProvider, CameraInternal cameraInternal, SurfaceRequest surfaceRequest) {
        this.surfaceProvider = surfaceProvider;
        this.cameraInternal = cameraInternal;
        this.surfaceRequest = surfaceRequest;
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        PreviewView$1 provider = surfaceProvider;
        Logger.d("PreviewView", "Preview transformation info updated. " + transformationInfo);
        // Lens facing 0 is the front camera
        boolean isFrontCamera = cameraInternal.getCameraInfoInternal().getLensFacing().intValue() == 0;
        // The resolution is taken from the surface request itself, alongside the new info and the
        // front-camera flag.
        provider.this$0.mPreviewTransform.setTransformationInfo(transformationInfo, surfaceRequest.getResolution(), isFrontCamera);
        provider.this$0.redrawPreview();
    }
}
