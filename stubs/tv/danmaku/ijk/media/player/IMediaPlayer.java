// Stand-in for ijkplayer (not served here): the player interface the app drives.
package tv.danmaku.ijk.media.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Declares only part of ijkplayer's player interface; the real one also has seekTo, video size
 * getters, and error and completion listeners.
 */
public interface IMediaPlayer {
    void setDataSource(String path) throws IOException;

    String getDataSource();

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void setLooping(boolean looping);

    boolean isLooping();

    void setVolume(float left, float right);

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }
}
