/*
 * Prepared callback for a VideoPlayView. It runs the view's prepared callback, applies a pause
 * requested before preparation finished, then reveals the display view and may schedule a delayed
 * show.
 */
package unnamed;

import com.blankj.utilcode.util.RomUtils;
import com.norvarix.wxshow.view.VideoPlayView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class PreparedListener implements IMediaPlayer.OnPreparedListener {
    public final VideoPlayView videoView;
    @Override
    public final void onPrepared(IMediaPlayer mp) {
        VideoPlayView videoPlayView = this.videoView;
        Runnable callback = videoPlayView.preparedCallback;
        if (callback != null) {
            callback.run();
        }
        if (videoPlayView.pendingPause) {
            // The flag is cleared first so this deferred pause is applied once.
            videoPlayView.pendingPause = false;
            if (videoPlayView.mediaPlayer.isPlaying()) {
                videoPlayView.mediaPlayer.pause();
            }
        }

        // When the ROM check returns true, the reveal is deferred 50 ms through FadeInRunnable;
        // otherwise alpha is set to 1 at once.
        if (RomUtils.isHuawei()) {
            videoPlayView.displayView.postDelayed(new FadeInRunnable(videoPlayView), 50);
        } else {
            videoPlayView.displayView.setAlpha(1f);
        }
        if (videoPlayView.needsDelayedShow) {
            videoPlayView.displayView.postDelayed(new DelayedShowRunnable(videoPlayView), 150);
        }
    }

    public PreparedListener(VideoPlayView videoView) {
        this.videoView = videoView;
    }
}
