/*
 * Keeps a CameraController's image analysis, image capture and video capture use cases in step
 * with the device: each rotation that RotationProvider reports is set as the target rotation on
 * all three.
 */
package unnamed;

import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;

public final class CameraRotationListener implements RotationProvider.Listener {

    public final CameraController cameraController;

    public CameraRotationListener(CameraController cameraController) {
        this.cameraController = cameraController;
    }

    @Override
    public final void onRotationChanged(int rotation) {
        final CameraController cameraController = this.cameraController;
        cameraController.mImageAnalysis.setTargetRotation(rotation);
        cameraController.mImageCapture.setTargetRotation(rotation);
        cameraController.mVideoCapture.setTargetRotation(rotation);
    }
}
