/*
 * Watches capture results for a Camera2CameraControl and completes its pending completer when a
 * result's request tag carries that completer's hash code under the key "Camera2CameraControl".
 * The field is cleared before the completer is set, so a second matching result finds no completer
 * and is ignored.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2ControlCaptureListener implements Camera2CameraControlImpl.CaptureResultListener {
    public final Camera2CameraControl control;

    public Camera2ControlCaptureListener(Camera2CameraControl control) {
        this.control = control;
    }

    // Completes the pending completer once a capture result tagged with its hash code arrives.
    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        CallbackToFutureAdapter.Completer<Void> completer;
        Camera2CameraControl camera2CameraControl = this.control;
        // With no completer pending, results are not inspected at all.
        if (camera2CameraControl.mCompleter != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            if (tag instanceof TagBundle) {
                // Requests whose tag lacks this key give null and are skipped, as are requests
                // whose tag is not a TagBundle.
                Integer completerHash = (Integer) ((TagBundle) tag).getTag("Camera2CameraControl");
                if (completerHash != null && completerHash.equals(Integer.valueOf(camera2CameraControl.mCompleter.hashCode()))) {
                    completer = camera2CameraControl.mCompleter;
                    camera2CameraControl.mCompleter = null;
                    if (completer != null) {
                        completer.set(null);
                    }
                    // Both exits return false, whether or not a completer was matched and set.
                    return false;
                }
            }
        }
        return false;
    }
}
