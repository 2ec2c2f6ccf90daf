package unnamed;

import android.content.Context;

/** Settings of the video wallpaper: the video it plays and whether its sound is on. */
public final class WallpaperPrefs {
    public static final String NAME = "video_wallpaper";
    public static final String KEY_VIDEO_PATH = "video_path";
    public static final String KEY_SOUND_ON = "sound_on";

    public static void saveVideoPath(String path, Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY_VIDEO_PATH, path).apply();
    }

    public static void saveSoundOn(boolean soundOn, Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_SOUND_ON, soundOn).apply();
    }
}
