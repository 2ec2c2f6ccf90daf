/*
 * Resizes the call view's SurfaceView so the video covers the whole view at its own aspect ratio,
 * overflowing one side when the ratios differ. Each constructor stores the view and its surface.
 * Each size report from the player then rewrites the surface's layout params.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.eltaria.callmodule.call.CallView;
import com.eltaria.callmodule.call.VivoCallView;
import com.eltaria.callmodule.ui.media.BaseVideoPlayer;

/** Sizes the incoming-call video's surface to cover its call view at the video's aspect ratio. */
public final class CallVideoSizeListener implements BaseVideoPlayer.OnVideoSizeChangedListener {
    public final View callView;
    public final SurfaceView surface;

    public CallVideoSizeListener(CallView callView) {
        this.callView = callView;
        this.surface = callView.surfaceView;
    }

    public CallVideoSizeListener(VivoCallView callView) {
        this.callView = callView;
        this.surface = callView.surfaceView;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // A zero or negative size would divide by zero or give a negative scale, so such reports
        // are ignored.
        if (width <= 0 || height <= 0) return;
        // Posted so the view's width and height are read on its thread after layout. For a
        // 1080x1920 view and 720x960 video, the scale is max(1.5, 2.0) = 2.0, giving a 1440x1920
        // surface wider than the view.
        callView.post(() -> {
            float scale = Math.max(callView.getWidth() / (float) width, callView.getHeight() / (float) height);
            ViewGroup.LayoutParams params = surface.getLayoutParams();
            params.width = Math.round(width * scale);
            params.height = Math.round(height * scale);
            surface.setLayoutParams(params);
        });
    }
}
