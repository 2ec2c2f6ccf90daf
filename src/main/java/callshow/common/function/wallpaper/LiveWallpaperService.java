/*
 * Live wallpaper service whose engine picks one of two modes when the surface is created. In
 * preview it runs an endlessly repeating 1000 ms animator from 0 to 1. Each update goes to
 * WallpaperFrameUpdater together with the surface holder and the hand drawable. Otherwise it
 * paints the WallpaperSaver bitmap once, and again each time the wallpaper becomes visible. The
 * animator lives only between surface creation and destruction.
 */
package callshow.common.function.wallpaper;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import callshow.common.R;
import unnamed.WallpaperFrameUpdater;
import unnamed.WallpaperSaver;

/**
 * The app's live wallpaper: the wallpaper saved before it was set (WallpaperSaver), and in the
 * picker's preview the guide picture with a tapping hand (WallpaperFrameUpdater).
 */
public class LiveWallpaperService extends WallpaperService {
    public Bitmap guideBitmap;

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine(this);
    }

    public class LiveEngine extends Engine {
        public final LiveWallpaperService service;
        /**
         * Set to the inverse of the latest visibility callback.
         */
        public boolean paused;
        private ValueAnimator animator;

        public LiveEngine(LiveWallpaperService service) {
            this.service = service;
        }

        /**
         * Bundles the engine, the surface holder and the hand drawable, so the animator's update
         * listener has everything it needs to draw a frame.
         */
        public final class SurfaceViewTemplate {
            public final LiveEngine engine = LiveEngine.this;
            public final SurfaceHolder holder;
            public final Drawable drawable;

            SurfaceViewTemplate(SurfaceHolder holder, Drawable drawable) {
                this.holder = holder;
                this.drawable = drawable;
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            if (isPreview()) {
                Drawable hand = ContextCompat.getDrawable(service, R.mipmap.hand_icon);
                // A Drawable draws nothing without bounds, so it is given its intrinsic size at
                // the origin.
                hand.setBounds(0, 0, hand.getIntrinsicWidth(), hand.getIntrinsicHeight());
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(1000);
                // INFINITE repeats the 0 to 1 cycle until onSurfaceDestroyed cancels it.
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new WallpaperFrameUpdater(new SurfaceViewTemplate(holder, hand)));
                animator.start();
            } else {
                drawWallpaper(holder);
            }
        }

        /**
         * Lazily saves the wallpaper through the shared WallpaperSaver when none is held yet, then
         * draws whatever bitmap it has.
         */
        private void drawWallpaper(SurfaceHolder holder) {
            WallpaperSaver saver = WallpaperSaver.Holder.instance;
            if (saver.wallpaper == null) saver.saveWallpaper(service);
            Canvas canvas = holder.lockCanvas();
            // lockCanvas returns null when the surface cannot be drawn. In that case the frame is
            // skipped, and unlockCanvasAndPost is never called without a locked canvas.
            if (canvas == null) return;
            // Drawn unscaled at the top-left corner. If saving produced no bitmap, the canvas is
            // posted without drawing on it.
            if (saver.wallpaper != null) canvas.drawBitmap(saver.wallpaper, 0f, 0f, null);
            holder.unlockCanvasAndPost(canvas);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            paused = !visible;
            // Only the non-preview mode redraws here, since preview frames come from the animator.
            if (visible && !isPreview()) drawWallpaper(getSurfaceHolder());
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Cancelled before super so no further update tries to draw on a surface that is going
            // away. The field is then cleared for the next surface.
            if (animator != null) animator.cancel();
            animator = null;
            super.onSurfaceDestroyed(holder);
        }
    }
}
