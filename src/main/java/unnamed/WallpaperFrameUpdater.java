/*
 * Repaints a live wallpaper surface on each animator tick. When the engine is in preview, visible
 * and not paused, it locks the surface canvas and draws the guide bitmap at the origin. It then
 * draws the template's drawable near the bottom-right corner and posts the frame. Exceptions while
 * painting are caught, so a failed frame does not escape the animator callback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import callshow.common.function.wallpaper.LiveWallpaperService;

import com.blankj.utilcode.util.ScreenUtils;

public final class WallpaperFrameUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LiveWallpaperService.LiveEngine.SurfaceViewTemplate surfaceTemplate;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SurfaceHolder surfaceHolder;
        LiveWallpaperService.LiveEngine.SurfaceViewTemplate surfaceViewTemplate = this.surfaceTemplate;
        // Frames are drawn only in this state; on any other tick the surface is left as it was.
        if (surfaceViewTemplate.engine.isPreview() && surfaceViewTemplate.engine.isVisible() && !surfaceViewTemplate.engine.paused) {
            surfaceHolder = surfaceViewTemplate.holder;
            // No surface holder yet means the frame is skipped.
            if (surfaceHolder == null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return;
            }
            try {
                Canvas lockCanvas = surfaceHolder.lockCanvas();
                // lockCanvas returns null when the surface is not ready, so nothing is drawn and
                // there is no canvas to unlock.
                if (lockCanvas != null) {
                    // The assignment stores the shared guide bitmap on the service and draws it
                    // unscaled at the top-left corner.
                    lockCanvas.drawBitmap(surfaceViewTemplate.engine.service.guideBitmap = WallpaperSaver.Holder.instance.guideBitmap, 0.0f, 0.0f, null);
                    lockCanvas.save();
                    // Example: screen width 1080, drawable width 200, and dpToPx(40) yielding 120
                    // give x = 1080 - 200 - 120 = 760; y places the drawable's bottom edge on the
                    // screen's bottom edge.
                    lockCanvas.translate((ScreenUtils.getScreenWidth() - surfaceViewTemplate.drawable.getIntrinsicWidth()) - DensityUtils.dpToPx(40.0f), ScreenUtils.getScreenHeight() - surfaceViewTemplate.drawable.getIntrinsicHeight());
                    surfaceViewTemplate.drawable.draw(lockCanvas);
                    // Restoring undoes the translation so the canvas state is balanced before
                    // posting.
                    lockCanvas.restore();
                    surfaceViewTemplate.holder.unlockCanvasAndPost(lockCanvas);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public WallpaperFrameUpdater(LiveWallpaperService.LiveEngine.SurfaceViewTemplate surfaceViewTemplate) {
        this.surfaceTemplate = surfaceViewTemplate;
    }
}
