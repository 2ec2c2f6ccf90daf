package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this class of Android 16, which android-all 15 lacks: without it
 * WallpaperManager does not load under Robolectric. Empty, as nothing here uses it.
 */
public final class WallpaperDescription {
}
