package com.eltaria.wallpapersdk.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;

import unnamed.WallpaperApplier;
import unnamed.WallpaperPrefs;

/**
 * The video wallpaper: plays the video the app saved (WallpaperPrefs) on the wallpaper's surface, with its sound on or
 * off as saved, paused while the wallpaper is not seen, and loads a new video as soon as the app saves one.
 */
public class VideoWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public static void setWallpaper(Context context) {
        startWallpaper(context);
    }

    /** Opens the system's page that sets this service as the live wallpaper, unless it already runs (it then plays the newly saved video). */
    public static void startWallpaper(Context context) {
        if (context == null || WallpaperApplier.isLiveWallpaperRunning(context)) return;
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                .putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        new ComponentName(context, VideoWallpaperService.class))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    class VideoEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        private SharedPreferences prefs;
        private SurfaceHolder surface;
        private MediaPlayer player;
        private boolean prepared;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            prefs = getSharedPreferences(WallpaperPrefs.NAME, MODE_PRIVATE);
            prefs.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surface = holder;
            load();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (WallpaperPrefs.KEY_VIDEO_PATH.equals(key)) {
                if (surface != null) load();
            } else if (WallpaperPrefs.KEY_SOUND_ON.equals(key) && player != null) {
                setSound(player);
            }
        }

        /** Plays the saved video, looping, on the surface; nothing while no video is saved. */
        private void load() {
            release();
            String path = prefs.getString(WallpaperPrefs.KEY_VIDEO_PATH, null);
            if (path == null || !new File(path).exists()) return;
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setSurface(surface.getSurface());
                mp.setDataSource(path);
                mp.setLooping(true);
                setSound(mp);
                mp.setOnPreparedListener(ready -> {
                    prepared = true;
                    if (isVisible()) ready.start();
                });
                mp.prepareAsync();
                player = mp;
            } catch (Exception e) {
                mp.release();
            }
        }

        private void setSound(MediaPlayer mp) {
            float volume = prefs.getBoolean(WallpaperPrefs.KEY_SOUND_ON, false) ? 1f : 0f;
            mp.setVolume(volume, volume);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player == null || !prepared) return; // a video still preparing starts when prepared, if seen
            if (visible) player.start();
            else player.pause();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            surface = null;
            release();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            release();
            super.onDestroy();
        }

        private void release() {
            if (player != null) player.release();
            player = null;
            prepared = false;
        }
    }
}
