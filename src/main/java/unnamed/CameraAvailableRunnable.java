/*
 * Holds a camera id and an availability-callback wrapper. When run, it calls the wrapped
 * callback's onCameraAvailable with that id.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.CameraManagerCompat;

public final class CameraAvailableRunnable implements Runnable {
    public final CameraManagerCompat.AvailabilityCallbackExecutorWrapper wrapper;
    public final String cameraId;

    public CameraAvailableRunnable(CameraManagerCompat.AvailabilityCallbackExecutorWrapper availabilityCallbackExecutorWrapper, String cameraId) {
        this.wrapper = availabilityCallbackExecutorWrapper;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        CameraManagerCompat.AvailabilityCallbackExecutorWrapper availabilityCallbackExecutorWrapper = this.wrapper;
        // mWrappedCallback is read at run time, not at construction.
        availabilityCallbackExecutorWrapper.mWrappedCallback.onCameraAvailable(this.cameraId);
    }
}
