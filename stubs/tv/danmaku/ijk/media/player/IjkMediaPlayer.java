// Stand-in for ijkplayer (not served here): plays through android.media.MediaPlayer; its ffmpeg options have no MediaPlayer counterpart and are ignored.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Wraps android.media.MediaPlayer and relays its prepared, size, info and seek-complete events;
 * setOption ignores every argument, whereas ijkplayer passes options to ffmpeg, and size events
 * always report a 1:1 sample aspect ratio instead of the stream's.
 */
public class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer player = new MediaPlayer();
    private String dataSource;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> notifyOnPrepared());
        player.setOnVideoSizeChangedListener((mp, w, h) -> notifyOnVideoSizeChanged(w, h, 1, 1));
        player.setOnInfoListener((mp, what, extra) -> notifyOnInfo(what, extra));
        player.setOnSeekCompleteListener(mp -> notifyOnSeekComplete());
    }

    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        dataSource = path;
        player.setDataSource(path);
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.reset();
        dataSource = null;
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public boolean isLooping() {
        return player.isLooping();
    }

    @Override
    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }
}
