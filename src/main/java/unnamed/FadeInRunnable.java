/*
 * Runnable that makes the video play view's content view fully opaque by setting its alpha to 1.
 */
package unnamed;

import com.norvarix.wxshow.view.VideoPlayView;

public final class FadeInRunnable implements Runnable {
    public final VideoPlayView view;

    @Override
    public final void run() {
        view.contentView.setAlpha(1.0F);
    }

    public FadeInRunnable(VideoPlayView view) {
        this.view = view;
    }
}
