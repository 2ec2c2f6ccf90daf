/*
 * Implements WallpaperPreviewListener by holding the DynamicWallpaperPreviewActivity it is built
 * with, and declares no listener methods of its own.
 */
package unnamed;

import com.eltaria.wallpapersdk.activity.DynamicWallpaperPreviewActivity;

public class WallpaperPreviewHolder implements WallpaperPreviewCallbacks.WallpaperPreviewListener {

        public final DynamicWallpaperPreviewActivity activity;

        public WallpaperPreviewHolder(DynamicWallpaperPreviewActivity activity) {
            this.activity = activity;
        }

}
