package unnamed;

/** Callbacks of the video-wallpaper preview page. */
public final class WallpaperPreviewCallbacks {
    public interface WallpaperPreviewListener {
    }
}
