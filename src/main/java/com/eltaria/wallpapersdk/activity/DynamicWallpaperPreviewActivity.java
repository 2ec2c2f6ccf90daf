/*
 * Plays a video chosen from shared preferences onto a full-page TextureView. Once the view's
 * surface texture is ready, a MediaPlayer is set up on it and started when prepared, and video
 * size changes are posted to the view as a TextureTransformRunnable. The player lives only as long
 * as that surface, and its release is shared by the destroyed callback and the setup error path.
 */
package com.eltaria.wallpapersdk.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.TextureTransformRunnable;
import unnamed.WallpaperPrefs;
import unnamed.WallpaperPreviewHolder;

/**
 * The preview of a new video for the video wallpaper that is already on: it plays the saved video, filling the page; a
 * tap applies it (the wallpaper loads the saved video itself) and runs the app's listener.
 */
public class DynamicWallpaperPreviewActivity extends Activity implements TextureView.SurfaceTextureListener {
    /**
     * Static, so it outlives this activity and is shared by every instance; it is invoked, not
     * cleared, on tap.
     */
    public static Function0<Unit> applyListener;
    public TextureView textureView;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textureView = new TextureView(this);
        setContentView(textureView);
        textureView.setSurfaceTextureListener(this);
        textureView.setOnClickListener(v -> {
            if (applyListener != null) applyListener.invoke();
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        SharedPreferences prefs = getSharedPreferences(WallpaperPrefs.NAME, MODE_PRIVATE);
        String path = prefs.getString(WallpaperPrefs.KEY_VIDEO_PATH, null);
        // With no saved path nothing plays, but a tap still applies and finishes.
        if (path == null) return;
        // Sound defaults to off: only a saved true gives full volume.
        float volume = prefs.getBoolean(WallpaperPrefs.KEY_SOUND_ON, false) ? 1f : 0f;
        WallpaperPreviewHolder holder = new WallpaperPreviewHolder(this);
        player = new MediaPlayer();
        try {
            player.setSurface(new Surface(surface));
            player.setDataSource(path);
            player.setLooping(true);
            player.setVolume(volume, volume);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnVideoSizeChangedListener((mp, videoWidth, videoHeight) ->
                    textureView.post(new TextureTransformRunnable(holder, videoWidth, videoHeight)));
            player.prepareAsync();
        } catch (Exception e) {
            // Any setup failure, such as a bad path in setDataSource, releases the player at once.
            onSurfaceTextureDestroyed(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (player != null) player.release();
        player = null;
        // Returning true lets the TextureView release the SurfaceTexture itself. player is nulled
        // so a second call does nothing.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
