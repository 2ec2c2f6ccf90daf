package unnamed;

import android.view.View;

import com.norvarix.wxshow.view.VideoPlayView;

/** Shows a video view that waited for its first frames. */
public final class DelayedShowRunnable implements Runnable {
    public final VideoPlayView view;

    public DelayedShowRunnable(VideoPlayView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.VISIBLE);
    }
}
