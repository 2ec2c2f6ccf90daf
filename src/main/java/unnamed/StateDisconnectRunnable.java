/*
 * Runnable that calls onDisconnected with one CameraDevice on the state callback held by a
 * CameraDeviceCompat executor wrapper. The wrapped callback is read when the runnable runs.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;

public final class StateDisconnectRunnable implements Runnable {
    public final CameraDeviceCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraDevice cameraDevice;

    public StateDisconnectRunnable(CameraDeviceCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraDevice cameraDevice) {
        this.wrapper = stateCallbackExecutorWrapper;
        this.cameraDevice = cameraDevice;
    }

    @Override
    public final void run() {
        CameraDeviceCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper = this.wrapper;
        stateCallbackExecutorWrapper.mWrappedCallback.onDisconnected(this.cameraDevice);
    }
}
