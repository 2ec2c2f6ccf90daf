/*
 * Delivers a capture session's close event on whatever executor runs this object. Both fields are
 * fixed in the constructor. run hands the stored session to the wrapper's wrapped StateCallback,
 * so the reported session is the one captured at construction.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;

/** Runnable object for calling {@link CameraCaptureSession.StateCallback#onClosed}. */
public final class CameraSessionClosedRunnable implements Runnable {

    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper executorWrapper;
    public final CameraCaptureSession session;

    public CameraSessionClosedRunnable(CameraCaptureSessionCompat.StateCallbackExecutorWrapper refer, CameraCaptureSession camCaptureSession) {
        this.executorWrapper = refer;
        this.session = camCaptureSession;
    }

    @Override
    public final void run() {
        executorWrapper.mWrappedCallback.onClosed(session);
    }
}
