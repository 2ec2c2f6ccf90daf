// Stand-in for ijkplayer (not served here): holds the listeners and notifies them.
package tv.danmaku.ijk.media.player;

/**
 * Stores four listeners and forwards each event to the one that is set; ijkplayer's class also
 * keeps completion, buffering, error and timed-text listeners, which this stub lacks.
 */
public abstract class AbstractMediaPlayer implements IMediaPlayer {
    private OnPreparedListener onPreparedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    protected final void notifyOnPrepared() {
        if (onPreparedListener != null) onPreparedListener.onPrepared(this);
    }

    protected final void notifyOnVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        if (onVideoSizeChangedListener != null) onVideoSizeChangedListener.onVideoSizeChanged(this, width, height, sarNum, sarDen);
    }

    protected final boolean notifyOnInfo(int what, int extra) {
        return onInfoListener != null && onInfoListener.onInfo(this, what, extra);
    }

    protected final void notifyOnSeekComplete() {
        if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
    }
}
