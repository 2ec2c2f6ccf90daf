// Stand-in for the maker's wallpaper SDK (not served here): the live-wallpaper service the app names, and its calls that open the system's live-wallpaper picker for it.
package com.eltaria.wallpapersdk.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

public class VideoWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }

    public static void setWallpaper(Context context) {
        startWallpaper(context);
    }

    public static void startWallpaper(Context context) {
        if (context == null) return;
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                .putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        new ComponentName(context, VideoWallpaperService.class))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
