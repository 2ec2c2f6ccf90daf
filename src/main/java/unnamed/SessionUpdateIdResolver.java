/*
 * Future resolver that registers a SessionUpdateCaptureListener, carrying the session update id
 * and the completer, on the camera control, and leaves completion to that listener. The returned
 * label embeds the id; for example, id 7 gives "waitForSessionUpdateId:7".
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SessionUpdateIdResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraControlImpl cameraControl;
    public final long sessionUpdateId;

    public SessionUpdateIdResolver(Camera2CameraControlImpl camera2CameraControlImpl, long sessionUpdateId) {
        this.cameraControl = camera2CameraControlImpl;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControlImpl camera2CameraControlImpl = this.cameraControl;
        long sessionUpdateId = this.sessionUpdateId;
        camera2CameraControlImpl.addCaptureResultListener(new SessionUpdateCaptureListener(sessionUpdateId, completer));
        return "waitForSessionUpdateId:" + sessionUpdateId;
    }
}
