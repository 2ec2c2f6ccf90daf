/*
 * Plays video through an IjkMediaPlayer onto a TextureView that fills this frame. The player gets
 * a Surface when the texture becomes available and loses it when the texture is destroyed. The
 * texture starts at alpha 0, and the prepared and video-size listeners are built around this view.
 * Playback loops, and the player is released on detach.
 */
package com.norvarix.wxshow.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import unnamed.PreparedListener;
import unnamed.VideoSizeAdjuster;

/** Plays a wallpaper video on a TextureView, cropped to fill; the picture fades in once prepared. */
public class VideoPlayView extends FrameLayout implements TextureView.SurfaceTextureListener {
    /**
     * One player per view, created with it and released in onDetachedFromWindow.
     */
    public final IjkMediaPlayer mediaPlayer = new IjkMediaPlayer();
    public final TextureView textureView;
    /** The view that stays transparent until the video is prepared. */
    public final View displayView;
    public final View contentView;
    public Runnable preparedCallback;
    public boolean pendingPause;
    public boolean needsDelayedShow;
    private Surface surface;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        // Starts fully transparent so nothing shows before the video is prepared.
        textureView.setAlpha(0f);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // displayView and contentView both refer to the texture view.
        displayView = textureView;
        contentView = textureView;
        mediaPlayer.setLooping(true);
        // The listeners receive this view, so they can reach its public fields such as
        // preparedCallback and pendingPause.
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeAdjuster(this));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The Surface is kept in a field so it can be released when the texture goes away.
        surface = new Surface(texture);
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached first, so it is not left holding a Surface that is then released.
        mediaPlayer.setSurface(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing frees the native player; it cannot be used after this.
        mediaPlayer.release();
    }
}
