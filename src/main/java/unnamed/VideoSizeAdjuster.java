/*
 * On each video size change, scales the texture view about its center so the video fills it at its
 * own aspect ratio and the overflow is cropped.
 */
package unnamed;

import android.graphics.Matrix;

import com.norvarix.wxshow.view.VideoPlayView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoSizeAdjuster implements IMediaPlayer.OnVideoSizeChangedListener {
    public final VideoPlayView videoView;

    public VideoSizeAdjuster(VideoPlayView videoPlayView) {
        this.videoView = videoPlayView;
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i2, int i3, int i4) {
        VideoPlayView videoPlayView = this.videoView;
        int width = videoPlayView.textureView.getWidth();
        int height = videoPlayView.textureView.getHeight();
        int i5 = width / 2;
        int i6 = height / 2;
        Matrix matrix = new Matrix();
        // For example, a 1080x1920 view with 1920x1080 video gives d 0.5625 and d2 about 1.778.
        // The larger value, 1.778, is used, so x scales by about 3.16 and y by 1, which crops the
        // sides.
        double d = (double) (width * 1.0f) / i;
        double d2 = (double) (height * 1.0f) / i2;
        double max = Math.max(d, d2);
        matrix.setScale((float) (max / d), (float) (max / d2), i5, i6);
        videoPlayView.textureView.setTransform(matrix);
    }
}
