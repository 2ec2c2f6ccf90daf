package unnamed;

import android.graphics.SurfaceTexture;

/**
 * Counts the frames that become available on a surface texture
 */
public class FrameCounterListener implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceRenderer owner;

    public FrameCounterListener(SurfaceRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        owner.frameCount++;
    }
}
