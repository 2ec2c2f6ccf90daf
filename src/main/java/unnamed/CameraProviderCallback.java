/*
 * A Function callback that, once the camera provider arrives, stores it on the CameraController
 * and starts the camera with state tracking; it returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.CameraController;

public final class CameraProviderCallback implements Function {
    public final CameraController controller;

    public CameraProviderCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public Object apply(Object provider) {
        // A non-ProcessCameraProvider input fails this cast with a ClassCastException before the
        // camera is started.
        controller.mCameraProvider = (ProcessCameraProvider) provider;
        controller.startCameraAndTrackStates();
        return null;
    }
}
