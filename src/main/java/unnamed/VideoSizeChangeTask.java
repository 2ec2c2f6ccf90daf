/*
 * Covers the TextureView with the video, keeping the video's aspect ratio and cropping the
 * overflow around the centre.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.TextureView;

/** Fits the video's size to the listener's TextureView, filling it without distortion (centre crop). */
public class VideoSizeChangeTask implements Runnable {
    public final PlayerViewListener listener;
    public final int width;
    public final int height;

    public VideoSizeChangeTask(PlayerViewListener listener, int width, int height) {
        this.listener = listener;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        TextureView view = listener.host.view;
        // A zero size on either side leaves the transform as it was and avoids dividing by zero.
        if (width <= 0 || height <= 0 || view.getWidth() <= 0 || view.getHeight() <= 0) return;
        float scaleX = view.getWidth() * 1f / width;
        float scaleY = view.getHeight() * 1f / height;
        float max = Math.max(scaleX, scaleY);
        Matrix matrix = new Matrix();
        // Example: a 1080x1920 view and a 1920x1080 video give scaleX 0.5625 and scaleY about
        // 1.78. The x axis is stretched about 3.16 times around the centre, and y is left as is.
        matrix.setScale(max / scaleX, max / scaleY, view.getWidth() / 2f, view.getHeight() / 2f);
        view.setTransform(matrix);
    }
}
