/*
 * Blinks the first camera that has a flash, on a HandlerThread that the first turnOn creates and
 * later calls reuse until release. turnOn cancels any running pattern, then posts a
 * self-rescheduling runnable that switches the torch on and then off, counting the flashes down.
 * An optional maxMillis timer ends the pattern early through complete. All state is static, and
 * the public methods lock on the class.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.blankj.utilcode.util.Utils;

/** Blinks the camera torch (isOn while it does): a number of flashes, each on and off for a time in 100 ms steps, for at most maxMillis (0: no limit). */
public final class FlashController2 {
    public static volatile boolean isOn;
    private static HandlerThread thread;
    private static Handler handler;
    private static OnFinishListener finishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    public interface FlashSettingCallback extends OnFinishListener {
    }

    /** Flashes as the settings of the scene say. */
    public static void start(String scene) {
        // Uses the scene's stored settings, with no time limit and no listener.
        start(FlashSettingsSaver.getFlashTimes(scene), FlashSettingsSaver.getFlashDuration(scene),
                FlashSettingsSaver.getFlashInterval(scene), 0, null);
    }

    public static void start(int times, int onTime, int offTime, int maxMillis, OnFinishListener listener) {
        turnOn(times, onTime, offTime, maxMillis, listener);
    }

    public static synchronized void turnOn(int times, int onTime, int offTime, int maxMillis, OnFinishListener listener) {
        // Stopping first clears the previous pattern's callbacks and drops its listener, which is
        // not told it was replaced.
        stop();
        finishListener = listener;
        isOn = true;
        if (thread == null) {
            thread = new HandlerThread("flash");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        // Both times are in 100 ms steps. on gets one extra step and off is at least one step:
        // onTime 5 and offTime 5 give 600 ms on and 500 ms off, and offTime 0 still gives 100 ms
        // off.
        final long on = (onTime + 1) * 100L, off = Math.max(1, offTime) * 100L;
        final Handler h = handler;
        if (maxMillis > 0) h.postDelayed(FlashController2::complete, maxMillis);
        h.post(new Runnable() {
            // At least one flash is given, even when times is zero or negative.
            int left = Math.max(1, times);

            @Override
            public void run() {
                // With times 2 the runnable flashes twice; on its third run left is 0, so complete
                // ends the pattern and tells the listener.
                if (left-- <= 0) {
                    complete();
                    return;
                }
                setTorch(true);
                h.postDelayed(() -> {
                    setTorch(false);
                    h.postDelayed(this, off);
                }, on);
            }
        });
    }

    public static synchronized void turnOff() {
        stop();
    }

    /** Stops flashing without telling the listener. */
    public static synchronized void stop() {
        // Passing null removes both the blink chain and the maxMillis timer.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        finishListener = null;
        isOn = false;
        setTorch(false);
    }

    /** Stops flashing and tells the listener that it is over. */
    public static synchronized void complete() {
        // The listener is read before stop clears it, so it can still be called afterwards.
        OnFinishListener listener = finishListener;
        stop();
        if (listener != null) listener.onFinish();
    }

    public static synchronized void release() {
        stop();
        // quitSafely lets messages already due finish. A later turnOn builds a new thread.
        if (thread != null) thread.quitSafely();
        thread = null;
        handler = null;
    }

    private static void setTorch(boolean on) {
        try {
            CameraManager manager = (CameraManager) Utils.getApp().getSystemService(Context.CAMERA_SERVICE);
            // Only the first camera that reports a flash unit is switched. Camera errors are
            // ignored, so a failed switch does not break the blink schedule.
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (Exception ignored) {
        }
    }
}
