/*
 * Runnable that center-crops a video in a TextureView. It scales the stretched content so that the
 * video keeps its aspect ratio and fills the view, with the scale centered on the view.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.TextureView;

public class TextureTransformRunnable implements Runnable {
    public final WallpaperPreviewHolder wallpaperPreviewHolder;
    public final int width;
    public final int height;

    public TextureTransformRunnable(WallpaperPreviewHolder wallpaperPreviewHolder,int width,int height) {
        this.wallpaperPreviewHolder = wallpaperPreviewHolder;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        TextureView textureView = wallpaperPreviewHolder.activity.textureView;

        int videoWidth = this.width;
        int videoHeight = this.height;
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();

        Matrix matrix = new Matrix();

        // Example: a 1080x1920 view and a 1920x1080 video give scaleX 0.5625 and scaleY about
        // 1.778, so max is about 1.778.
        double scaleX = viewWidth * 1f / videoWidth;
        double scaleY = viewHeight * 1f / videoHeight;
        double max = Math.max(scaleX, scaleY);

        // Continuing the example, x is scaled by about 3.16 and y by 1, so the video covers the
        // full height and its sides are cropped; a zero video size makes the scale infinite.
        matrix.setScale((float) (max / scaleX), (float) (max / scaleY), viewWidth / 2, viewHeight / 2);
        textureView.setTransform(matrix);
    }
}
